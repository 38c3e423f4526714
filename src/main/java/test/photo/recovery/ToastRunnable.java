/*
 * Creates and shows a long toast of the stored message with the owner's context each time run is
 * called; PostRunnableThread can hand such a task to the owner's Handler.
 */
package test.photo.recovery;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final MainThreadToaster owner;
    final String message;
    final int duration;

    ToastRunnable(final MainThreadToaster owner, final String message) {
        this.owner = owner;
        this.message = message;
        // The toast is shown on whichever thread calls run.
        this.duration = Toast.LENGTH_LONG;
    }

    @Override
    public final void run() {
        Toast.makeText(this.owner.context, this.message, this.duration).show();
    }
}
