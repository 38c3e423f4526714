package test.photo.recovery;

import android.support.v7.widget.dk;

/**
 * Forwards the observer callback to the video gallery activity.
 */

final class GalleryCallback extends dk {

    final Activity_VideoGallery activity;

    GalleryCallback(Activity_VideoGallery activity) {

        this.activity = activity;

    }

    @Override
    public final void a() {
        // The superclass behaviour runs first, then the gallery is refreshed.
        super.a();
        activity.refreshGallery();
    }
}
