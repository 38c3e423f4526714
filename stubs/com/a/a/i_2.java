// Stand-in for the image loading library's request manager (ProGuard-renamed "i_2"): what the
// requests of one application share.
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class i_2 {

    /** The application's context. */
    public final Context a;
    /** Thumbnails made so far, by model. */
    public final Map<Object, Bitmap> b = new HashMap<>();
    /** The kind of thumbnail to make. */
    public final int c = MediaStore.Video.Thumbnails.MINI_KIND;
    /** The main thread's handler: thumbnails are made and set there once the row has been bound. */
    public final Handler d = new Handler(Looper.getMainLooper());
    /** The model each view waits for; a reused view gets only its latest model's thumbnail. */
    public final Map<ImageView, Object> e = new WeakHashMap<>();

    i_2(Context context) {
        a = context;
    }
}
