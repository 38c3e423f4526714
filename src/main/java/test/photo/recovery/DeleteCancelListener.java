/*
 * Negative-button listener for the video delete dialog: it only cancels the dialog, and the file
 * and the list stay unchanged.
 */
package test.photo.recovery;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

    final VideoGalleryAdapter adapter;

    DeleteCancelListener(VideoGalleryAdapter adapter) {

        this.adapter = adapter;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.cancel();

    }
}
