/*
 * Dialog callback that adds AppStrings.actionSuffix to its stored action before calling
 * RecoveryScreen.onDialogAction, so one dialog title can drive two different actions; an action T
 * arrives as T followed by the suffix.
 */
package test.photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class SuffixActionClickListener implements DialogInterface.OnClickListener {
    final RecoveryScreen screen;
    final String action;
    final View view;

    SuffixActionClickListener(final RecoveryScreen screen, final String action, final View view) {
        this.screen = screen;
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.screen.onDialogAction(this.action + AppStrings.getInstance().actionSuffix, view);
    }
}
