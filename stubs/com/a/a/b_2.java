// Stand-in for the image loading library's request builder (ProGuard-renamed "b_2"): a(model) names
// the video file, a(ImageView) sets its thumbnail, made through the model loader once the binding
// is done.
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.a.a.d.c.s;

import java.util.Map;

public final class b_2 {

    private final s loader;
    private final Map<Object, Bitmap> cache;
    private final int kind;
    private final Handler handler;
    private final Map<ImageView, Object> targets;
    private Object model;

    public b_2(Class modelClass, s streamLoader, s fileDescriptorLoader, Context context, Handler handler,
               int kind, Map<Object, Bitmap> cache, Map<ImageView, Object> targets) {
        this.loader = streamLoader != null ? streamLoader : fileDescriptorLoader;
        this.handler = handler;
        this.kind = kind;
        this.cache = cache;
        this.targets = targets;
    }

    public b_2 a(Object model) {
        this.model = model;
        return this;
    }

    public void a(final ImageView view) {
        targets.put(view, model);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (targets.get(view) != model) {
                    return;
                }
                if (!cache.containsKey(model)) {
                    cache.put(model, loader.a(model, kind));
                }
                view.setImageBitmap(cache.get(model));
            }
        });
    }
}
