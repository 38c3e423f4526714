/*
 * Keeps RecoveryApp's includeSdCard flag equal to the VideoRecoveryFragment's SD-card check box,
 * reading the box's state after each click.
 */
package test.photo.recovery;

import android.view.View;

final class SdCheckBoxListener implements View.OnClickListener {
    final VideoRecoveryFragment fragment;

    SdCheckBoxListener(final VideoRecoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if (this.fragment.sdCheckBox.isChecked()) {
            RecoveryApp.getInstance().includeSdCard = true;
        } else {
            RecoveryApp.getInstance().includeSdCard = false;
        }
    }
}
