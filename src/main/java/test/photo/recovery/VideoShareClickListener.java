package test.photo.recovery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Listener - shares the video with available apps (dependent on intent-filter).
 */


final class VideoShareClickListener implements View.OnClickListener {

    final VideoGalleryAdapter adapter;

    VideoShareClickListener(VideoGalleryAdapter adapter) {

        this.adapter = adapter;

    }

    @Override
    public final void onClick(View v) {

        // position of item
        int position = ((VideoViewHolder) v.getTag()).getAdapterPosition();

        // The click is counted before the share intent is built.
        VideoGalleryAdapter.incrementAdCounter();

        // fetch file object
        Intent i = new Intent(Intent.ACTION_SEND);
        // The file is taken from the list at click time, matching the holder's current position.
        Uri uri = Uri.fromFile((File) adapter.videos.get(position));

        RecoveryApp.getInstance().log("Adapter_VideoGallery", "ShareVideo URI = " + uri);

        // set data of intent
        i.setType("video/*");
        i.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the shared Uri.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // open menu to share data through another application
        adapter.context.startActivity(Intent.createChooser(i, "Share Video"));

    }

}
