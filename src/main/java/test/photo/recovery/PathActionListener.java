/*
 * Dialog button listener for RecoveryApp.handlePath. The path is fixed when the listener is built
 * and is passed unchanged on each click, and which button was pressed is not checked.
 */
package test.photo.recovery;

import android.content.DialogInterface;

/**
 * Wraps a call to RecoveryApp.handlePath(String).
 */

final class PathActionListener implements DialogInterface.OnClickListener {

    final RecoveryApp appState;
    final String path;

    PathActionListener(RecoveryApp appState, String path) {

        this.appState = appState;
        this.path = path;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        appState.handlePath(path);
    }
}
