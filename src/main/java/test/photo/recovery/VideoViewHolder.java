/*
 * View holder for one video gallery row that looks up its name, duration, size, thumbnail and
 * three button views once, when the row is inflated. VideoGalleryAdapter sets each button's tag to
 * this holder. The play, share and delete listeners call getAdapterPosition on it to find the
 * video.
 */
package test.photo.recovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// ViewHolder class for a video gallery item
public final class VideoViewHolder extends RecyclerView.ViewHolder {

    final VideoGalleryAdapter adapter;

    public TextView nameView;
    public TextView durationView;
    public TextView sizeView;
    ImageView thumbnail;
    ImageView playButton;
    ImageView shareButton;
    ImageView deleteButton;

    public VideoViewHolder(VideoGalleryAdapter adapter, View itemView) {

        super(itemView);

        this.adapter = adapter;

        nameView = (TextView) itemView.findViewById(R.id.textViewName);
        durationView = (TextView) itemView.findViewById(R.id.textViewDuration);
        sizeView = (TextView) itemView.findViewById(R.id.textViewSize);
        thumbnail = (ImageView) itemView.findViewById(R.id.imageViewThumbanail);
        playButton = (ImageView) itemView.findViewById(R.id.imageViewPlay);
        shareButton = (ImageView) itemView.findViewById(R.id.imageButtonShare);
        deleteButton = (ImageView) itemView.findViewById(R.id.imageButtonDelete);

    }

}
