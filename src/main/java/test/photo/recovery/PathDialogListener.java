/*
 * Behaves like PathActionListener: on click the stored path goes unchanged to
 * RecoveryApp.handlePath, whichever button was pressed.
 */
package test.photo.recovery;

import android.content.DialogInterface;
import android.view.View;

/**
 * Wraps a call to RecoveryApp.handlePath(String)
 */

final class PathDialogListener implements DialogInterface.OnClickListener {

    final RecoveryApp appState;
    final String path;
    final View view;

    PathDialogListener(RecoveryApp appState, String path) {

        this.appState = appState;
        this.path = path;
        // view is always null, since this is the only constructor.
        view = null;

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        appState.handlePath(path);
    }
}
