/*
 * Posted by ProgressThread; when the handler runs it, it copies the screen's progress into the
 * dialog.
 */
package test.photo.recovery;

final class ProgressUpdater implements Runnable {
    final ProgressThread thread;

    ProgressUpdater(final ProgressThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        this.thread.screen.progressDialog.setProgress(this.thread.screen.progress);
    }
}
