/*
 * Positive-button listener for the video delete dialog: it deletes the file at the stored position
 * on the calling thread, drops it from the adapter's list, refreshes the list and closes the
 * dialog.
 */
package test.photo.recovery;

import android.content.DialogInterface;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final int position;
    final VideoGalleryAdapter adapter;

    DeleteConfirmListener(VideoGalleryAdapter adapter, int position) {

        this.position = position;
        this.adapter = adapter;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // new delete task
        new FileDeleteTask((File) adapter.videos.get(position), (byte) 0)
                .run();

        // The file is read before this removal, because after remove the same index points at the
        // next video.
        adapter.videos.remove(position);

        adapter.notifyDataSetChanged();

        dialog.cancel();

    }
}
