/*
 * Posted by VideoProgressThread; sets the fragment's progress dialog to the current progress value
 * when the handler runs it.
 */
package test.photo.recovery;

final class VideoProgressUpdater implements Runnable {
    final VideoProgressThread thread;

    VideoProgressUpdater(final VideoProgressThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        this.thread.fragment.progressDialog.setProgress(this.thread.fragment.progress);
    }
}
