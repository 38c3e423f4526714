/*
 * Dialog button listener that does nothing; an AlertDialog still closes, because its buttons
 * dismiss it after the listener runs.
 */
package test.photo.recovery;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

    final RecoveryApp appState;

    NoOpDialogListener(RecoveryApp appState) {
        this.appState = appState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {}

}
