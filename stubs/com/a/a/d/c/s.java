// Stand-in for the image loading library's model loader (ProGuard-renamed "s"): makes a video
// file's thumbnail through the framework's ThumbnailUtils.
package com.a.a.d.c;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import java.io.File;

public final class s {

    /** The thumbnail of the given kind, or null when none can be made. */
    public Bitmap a(Object model, int kind) {
        return ThumbnailUtils.createVideoThumbnail(((File) model).getAbsolutePath(), kind);
    }
}
