/*
 * Dialog button listener that hands RecoveryApp.handlePath the stored path with AppStrings'
 * pathSuffix appended, whichever button was pressed.
 */
package test.photo.recovery;

import android.content.DialogInterface;
import android.view.View;

/**
 *
 * Wraps a call to RecoveryApp.handlePath(String) but adds the path suffix before
 * continuing.
 *
 */

final class SuffixedPathListener implements DialogInterface.OnClickListener {

    final RecoveryApp appState;
    final String path;
    final View view;

    SuffixedPathListener(RecoveryApp appState, String path) {

        this.appState = appState;
        this.path = path;
        // Always null, since this is the only constructor.
        view = null;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The suffix is read from AppStrings on each click and appended directly, with no
        // separator added between the path and the suffix.
        appState.handlePath(path + AppStrings.getInstance().pathSuffix);
    }

}
