/*
 * Background thread that drives the RecoveryScreen progress dialog: after each sleep it raises the
 * shared progress by one and posts a ProgressUpdater through the screen's handler to show it. Once
 * progress reaches 100 it waits two seconds, resets progress to 0 and dismisses the dialog.
 * LoadProgressTask writes the same field.
 */
package test.photo.recovery;

final class ProgressThread extends Thread {
    final RecoveryScreen screen;

    ProgressThread(final RecoveryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Advances the progress by one step per sleep; the delay depends on the current progress
        while (this.screen.progress < 100) {
            // The last threshold passed wins: progress 20 passes >10 and >15 and sleeps 1 s, 60
            // sleeps 50 s, 97 sleeps 150 s.
            long delay = 2000L;
            if (this.screen.progress > 10) {
                delay = 3000L;
            }
            if (this.screen.progress > 15) {
                delay = 1000L;
            }
            if (this.screen.progress > 25) {
                delay = 15000L;
            }
            if (this.screen.progress > 50) {
                delay = 50000L;
            }
            if (this.screen.progress > 75) {
                delay = 2000L;
            }
            if (this.screen.progress > 90) {
                delay = 50000L;
            }
            if (this.screen.progress > 95) {
                delay = 150000L;
            }
            if (this.screen.progress >= 100) {
                delay = 10L;
            }
            try {
                Thread.sleep(delay);
                // An interrupted sleep skips this increment, so the same step is tried again.
                this.screen.progress++;
            } catch (InterruptedException e) {
                RecoveryApp.getInstance().log("Recovery", AppStrings.getInstance().progressSleepError);
                e.printStackTrace();
            }
            this.screen.handler.post(new ProgressUpdater(this));
        }
        if (this.screen.progress >= 100) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                RecoveryApp.getInstance().log("Recovery", AppStrings.getInstance().progressFinishError);
                e.printStackTrace();
            }
            this.screen.progress = 0;
            this.screen.progressDialog.dismiss();
        }
    }
}
