/*
 * Holds the context ToastRunnable uses and the Handler PostRunnableThread posts to, bound to the
 * constructing thread's Looper.
 */
package test.photo.recovery;

import android.content.Context;
import android.os.Handler;

public final class MainThreadToaster {
    Context context;
    Handler handler;

    public MainThreadToaster(final Context context) {
        this.context = context;
        this.handler = new Handler();
    }

}
