/*
 * Positive-button callback for VideoRecoveryFragment.showChoiceDialog: on click it forwards its
 * title unchanged, with the view, to onDialogAction, whereas SuffixPositiveListener appends
 * actionSuffix.
 */
package test.photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class PositiveListener implements DialogInterface.OnClickListener {
    final VideoRecoveryFragment fragment;
    final String action;
    final View view;

    PositiveListener(final VideoRecoveryFragment fragment, final String action, final View view) {
        this.fragment = fragment;
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.fragment.onDialogAction(this.action, view);
    }
}
