/*
 * Dialog button callback that remembers an action string and a view, and on click passes both
 * unchanged to RecoveryScreen.onDialogAction, whichever button or dialog triggered it.
 */
package test.photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class ActionClickListener implements DialogInterface.OnClickListener {
    final RecoveryScreen screen;
    final String action;
    final View view;

    ActionClickListener(final RecoveryScreen screen, final String action, final View view) {
        this.screen = screen;
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.screen.onDialogAction(action, view);
    }
}
