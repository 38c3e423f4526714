/*
 * Delete-button listener for a video row. It reads the row position from the holder tag and counts
 * the click toward the next interstitial. It then opens a confirm dialog whose OK runs
 * DeleteConfirmListener and whose cancel runs DeleteCancelListener.
 */
package test.photo.recovery;

import android.app.AlertDialog;
import android.view.View;

/**
 * Listener - upon clicking the video within the list, a dialog
 * is shown allowing the user to confirm deletion.
 */


final class VideoDeleteClickListener implements View.OnClickListener {

    final VideoGalleryAdapter adapter;

    VideoDeleteClickListener(VideoGalleryAdapter adapter) {

        this.adapter = adapter;

    }

    @Override
    public final void onClick(View v) {

        // position of item
        int position = ((VideoViewHolder) v.getTag()).getAdapterPosition();

        // The click is counted even when no dialog is shown below.
        VideoGalleryAdapter.incrementAdCounter();

        try {
            if (adapter.context != null) {
                // The position comes from getAdapterPosition at click time, so it accounts for
                // earlier removals; it is fixed into DeleteConfirmListener when the dialog is
                // built.
                new AlertDialog.Builder(adapter.context)
                        .setMessage(R.string.video_gallery_confirm_delete)
                        .setPositiveButton(
                                android.R.string.ok,
                                new DeleteConfirmListener(adapter, position)
                        )
                        .setNegativeButton(
                                android.R.string.cancel,
                                new DeleteCancelListener(adapter)
                        )
                        .create()
                        .show();
            }

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

}
