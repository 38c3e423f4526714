package test.photo.recovery;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final MainThreadToaster owner;
    final String message;
    final int duration;

    ToastRunnable(final MainThreadToaster owner, final String message) {
        this.owner = owner;
        this.message = message;
        // The value 1 is Toast.LENGTH_LONG. The toast is shown on whichever thread calls run.
        this.duration = 1;
    }

    @Override
    public final void run() {
        Toast.makeText(this.owner.context, this.message, this.duration).show();
    }
}
