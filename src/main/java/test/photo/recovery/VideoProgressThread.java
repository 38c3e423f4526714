/*
 * Background thread that drives the VideoRecoveryFragment progress dialog: each pass sleeps, adds
 * one to the fragment's progress and posts a VideoProgressUpdater through the fragment's handler
 * to show it. After progress reaches 100 it waits two seconds, resets progress to 0 and dismisses
 * the dialog, ready for the next start from onDialogAction.
 */
package test.photo.recovery;

final class VideoProgressThread extends Thread {
    final VideoRecoveryFragment fragment;

    VideoProgressThread(final VideoRecoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Advances the progress by one step per sleep; the delay depends on the current progress
        while (this.fragment.progress < 100) {
            // Each later test overrides the earlier ones: progress 12 sleeps 3 s, 40 sleeps 15 s,
            // 80 sleeps 2 s, 93 sleeps 50 s.
            long delay = 2000L;
            if (this.fragment.progress > 10) {
                delay = 3000L;
            }
            if (this.fragment.progress > 15) {
                delay = 1000L;
            }
            if (this.fragment.progress > 25) {
                delay = 15000L;
            }
            if (this.fragment.progress > 50) {
                delay = 50000L;
            }
            if (this.fragment.progress > 75) {
                delay = 2000L;
            }
            if (this.fragment.progress > 90) {
                delay = 50000L;
            }
            if (this.fragment.progress > 95) {
                delay = 150000L;
            }
            if (this.fragment.progress >= 100) {
                delay = 10L;
            }
            try {
                Thread.sleep(delay);
                // Skipped when the sleep is interrupted, so that step is retried on the next pass.
                ++this.fragment.progress;
            } catch (InterruptedException e) {
                RecoveryApp.getInstance().log("VideoRecovery", AppStrings.getInstance().progressSleepError);
                e.printStackTrace();
            }
            this.fragment.handler.post(new VideoProgressUpdater(this));
        }
        if (this.fragment.progress >= 100) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                RecoveryApp.getInstance().log("VideoRecovery", AppStrings.getInstance().progressFinishError);
                e.printStackTrace();
            }
            this.fragment.progress = 0;
            this.fragment.progressDialog.dismiss();
        }
    }
}
