/*
 * Runs RecoveryApp.runRecovery off the calling thread and writes its returned value to the
 * screen's shared progress field; an exception is logged with recoveryError and progress is left
 * unchanged. The task's parameters are ignored.
 */
package test.photo.recovery;

import android.os.AsyncTask;

final class LoadProgressTask extends AsyncTask {
    final RecoveryScreen screen;

    LoadProgressTask(final RecoveryScreen screen) {
        this.screen = screen;
    }

    private Void loadProgress() {
        try {
            this.screen.progress = RecoveryApp.getInstance().runRecovery();
        } catch (Exception e) {
            RecoveryApp.getInstance().log("Recovery", AppStrings.getInstance().recoveryError);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        return this.loadProgress();
    }
}
