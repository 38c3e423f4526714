/*
 * On each click, copies whether the RecoveryScreen's SD-card check box is now checked into
 * RecoveryApp's includeSdCard flag, keeping the two in step.
 */
package test.photo.recovery;

import android.view.View;

final class CheckBoxListener implements View.OnClickListener {
    final RecoveryScreen screen;

    CheckBoxListener(final RecoveryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        if (this.screen.sdCheckBox.isChecked()) {
            RecoveryApp.getInstance().includeSdCard = true;
        } else {
            RecoveryApp.getInstance().includeSdCard = false;
        }
    }
}
