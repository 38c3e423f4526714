/*
 * Runnable that ExtendedProgressThread posts to the handler; when run it writes the screen's
 * progress into the progress dialog.
 */
package test.photo.recovery;

final class ExtendedProgressUpdater implements Runnable {
    final ExtendedProgressThread thread;

    ExtendedProgressUpdater(final ExtendedProgressThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        this.thread.screen.progressDialog.setProgress(this.thread.screen.progress);
    }
}
