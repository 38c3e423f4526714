/*
 * Dialog button listener that forwards a click to the video recovery fragment's onDialogAction,
 * passing the stored action with the shared suffix appended, together with the stored view.
 */
package test.photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class SuffixConfirmListener implements DialogInterface.OnClickListener {
    final VideoRecoveryFragment fragment;
    final String action;
    final View view;

    /**
     * Keeps all three values until the button is pressed; the dialog and the button index are
     * never read.
     */
    SuffixConfirmListener(final VideoRecoveryFragment fragment, final String action, final View view) {
        this.fragment = fragment;
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Appending actionSuffix routes this button to a different branch than the plain title.
        this.fragment.onDialogAction(this.action + AppStrings.getInstance().actionSuffix, view);
    }
}
