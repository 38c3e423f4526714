/*
 * AsyncTask whose background work runs RecoveryApp.runAlternateRecovery and stores its result in
 * the screen's progress field, which the progress threads also read; on any exception it logs
 * alternateRecoveryError and leaves progress as it was.
 */
package test.photo.recovery;

import android.os.AsyncTask;

final class LoadAlternateProgressTask extends AsyncTask {
    final RecoveryScreen screen;

    LoadAlternateProgressTask(final RecoveryScreen screen) {
        this.screen = screen;
    }

    private Void loadProgress() {
        try {
            this.screen.progress = RecoveryApp.getInstance().runAlternateRecovery();
        } catch (Exception e) {
            RecoveryApp.getInstance().log("Recovery", AppStrings.getInstance().alternateRecoveryError);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        return this.loadProgress();
    }
}
