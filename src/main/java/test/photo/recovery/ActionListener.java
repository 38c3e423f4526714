/*
 * Dialog button listener that, on any click, forwards its stored action string and view to
 * VideoRecoveryFragment.onDialogAction, so one routine in the fragment can dispatch on the action
 * each button was built with.
 */
package test.photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class ActionListener implements DialogInterface.OnClickListener {
    final VideoRecoveryFragment fragment;
    final String action;
    final View view;

    ActionListener(final VideoRecoveryFragment fragment, final String action, final View view) {
        this.fragment = fragment;
        this.action = action;
        this.view = view;
    }

    /**
     * The dialog and the button index are ignored; which button was pressed is known only from the
     * action captured at construction.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Forwards the stored action and view unchanged to onDialogAction.
        this.fragment.onDialogAction(this.action, view);
    }
}
