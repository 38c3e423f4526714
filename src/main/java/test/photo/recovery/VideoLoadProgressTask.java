/*
 * AsyncTask for VideoRecoveryFragment that runs RecoveryApp.runRecovery in the background and
 * stores the result in the fragment's progress field, which VideoProgressThread also advances;
 * exceptions are logged under "VideoRecovery".
 */
package test.photo.recovery;

import android.os.AsyncTask;

final class VideoLoadProgressTask extends AsyncTask {
    final VideoRecoveryFragment fragment;

    VideoLoadProgressTask(final VideoRecoveryFragment fragment) {
        this.fragment = fragment;
    }

    private Void loadProgress() {
        try {
            this.fragment.progress = RecoveryApp.getInstance().runRecovery();
        } catch (Exception e) {
            RecoveryApp.getInstance().log("VideoRecovery", AppStrings.getInstance().recoveryError);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        return this.loadProgress();
    }
}
