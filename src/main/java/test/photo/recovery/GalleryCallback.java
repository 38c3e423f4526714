package test.photo.recovery;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards the observer callback to the video gallery activity.
 */

final class GalleryCallback extends RecyclerView.AdapterDataObserver {

    final Activity_VideoGallery activity;

    GalleryCallback(Activity_VideoGallery activity) {

        this.activity = activity;

    }

    @Override
    public final void onChanged() {
        // The superclass behaviour runs first, then the gallery is refreshed.
        super.onChanged();
        activity.refreshGallery();
    }
}
