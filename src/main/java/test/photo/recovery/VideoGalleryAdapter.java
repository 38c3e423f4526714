package test.photo.recovery;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for Activity_VideoGallery.
 * This class inflates views, handles clicks, and increments the ad click counter.
 */

public final class VideoGalleryAdapter extends RecyclerView.Adapter {

    /**
     * Holds File objects, and item positions index directly into this list.
     */
    ArrayList videos;
    Context context;

    public VideoGalleryAdapter(ArrayList videos, Context ctx) {
        this.videos = videos;
        context = ctx;
    }

    // count a click and show an ad once the threshold is reached
    public static void incrementAdCounter() {

        // For example, with clicksUntilAd at 5, the fifth click shows the interstitial. The
        // threshold then becomes 10 and the count restarts at 0, so each gap grows by 5.
        RecoveryApp.getInstance().clickCounter++;

        if (RecoveryApp.getInstance().clickCounter >= RecoveryApp.getInstance().clicksUntilAd) {

            RecoveryApp.getInstance().showInterstitial(RecoveryApp.getInstance().interstitialAd);

            // raise the next threshold
            RecoveryApp.getInstance().clicksUntilAd = RecoveryApp.getInstance().clicksUntilAd + 5;
            RecoveryApp.getInstance().clickCounter = 0;

        }

    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_videogallery, parent, false);
        return new VideoViewHolder(this, v);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

        try {

            // Any failure from here on is only logged. Fields already set keep their new values,
            // and later steps are skipped, so the video's metadata is read last.
            File video = (File) videos.get(position);

            videoViewHolder.nameView.setText(video.getName());
            // Cleared until this video's duration is read, so a video without one shows none.
            videoViewHolder.durationView.setText("");
            // Integer division by 1,048,576: 1.5 MiB shows "1 Mb", and anything under 1 MiB shows
            // "0 Mb".
            videoViewHolder.sizeView.setText((video.length() / (1024 * 1024)) + " Mb");

            // load the thumbnail through the image loading library; when no loader exists for File
            // this throws, and the button tags and listeners below are not set for this binding.
            Glide.with(context).load(video).into(videoViewHolder.thumbnail);

            // Each button carries its holder so the listeners can read the item's current
            // position.
            videoViewHolder.playButton.setTag(videoViewHolder);
            videoViewHolder.shareButton.setTag(videoViewHolder);
            videoViewHolder.deleteButton.setTag(videoViewHolder);

            videoViewHolder.playButton.setOnClickListener(new VideoPlayClickListener(this));

            videoViewHolder.shareButton.setOnClickListener(new VideoShareClickListener(this));

            videoViewHolder.deleteButton.setOnClickListener(new VideoDeleteClickListener(this));

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            RecoveryApp.getInstance().log("Adapter_VideoGallery", "Setdata source at: " + video.getName());

            retriever.setDataSource(context, Uri.fromFile(video));

            String time = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            retriever.release();

            // Throws if no duration is available; the row is already filled but for the duration.
            long timeInMilliseconds = Long.parseLong(time);

            // For example, 125000 ms gives 2 min and 125 - 120 = 5 sec, shown as "2 min : 5 sec".
            String hms = String.format(
                    "%d min : %d sec",
                    TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds),
                    TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds)
                            - TimeUnit.MINUTES
                            .toSeconds(TimeUnit.MILLISECONDS
                                    .toMinutes(timeInMilliseconds)));

            videoViewHolder.durationView.setText(hms);

        } catch (Exception e) {
            RecoveryApp.getInstance().log("Adapter_VideoGallery", String.valueOf(e)); // error
        }
    }


}
