package test.photo.recovery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Listener - upon clicking play, the video is opened
 * with an external player.
 */

final class VideoPlayClickListener implements View.OnClickListener {

    final VideoGalleryAdapter adapter;

    VideoPlayClickListener(VideoGalleryAdapter adapter) {

        this.adapter = adapter;

    }

    @Override
    public final void onClick(View v) {

        // position of item
        int position = ((VideoViewHolder) v.getTag()).getAdapterPosition();

        // The click is counted before the player is started, so it counts even if no player opens.
        VideoGalleryAdapter.incrementAdCounter();

        // open video with media player
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The position is read at click time, so it indexes the current videos list.
        i.setDataAndType(Uri.fromFile((File) adapter.videos.get(position)), "video/mp4");
        adapter.context.startActivity(i);
    }

}
