/*
 * Robolectric tests of the video gallery opened from the video recovery screen. Setup puts two mp4
 * files and one 3gp file in the storage folder and registers durations for the mp4 files with
 * Robolectric's metadata retriever shadow. It then opens the gallery and keeps its RecyclerView.
 * The tests read rows through their view holders after a layout pass, and tap row buttons to check
 * the listing, thumbnails, play, share, delete and the ad count.
 */
package test.photo.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.photo.recovery.AppDriver.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VideoGalleryTest {

    private File a;
    private File b;
    private Activity_VideoGallery gallery;
    private RecyclerView list;

    @Before
    public void galleryOfTwoVideos() throws Exception {
        app().selectStoragePath(app().storagePath, null);
        File storage = new File(app().storagePath);
        // 1536 KB, which the row shows as 1 Mb, so the size is not rounded up.
        a = file(storage, "a.mp4", 1536 * 1024);
        b = file(storage, "b.mp4", 10);
        file(storage, "c.3gp", 10);
        for (File video : new File[]{a, b}) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app(), Uri.fromFile(video)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, video == a ? "125000" : "1000");
        }
        gallery = openGallery(start());
        list = (RecyclerView) gallery.findViewById(R.id.videogallery_list);
    }

    /** The shown row at position, laid out as on the screen. */
    private View row(int position) {
        layOut(list);
        // A view holder exists only for laid-out positions, so the list is laid out first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int row, int id) {
        return ((TextView) row(row).findViewById(id)).getText().toString();
    }

    private void tapButton(int row, int id) {
        row(row).findViewById(id).performClick();
        idle();
    }

    @Test
    public void listsTheMp4FilesWithDurationAndSize() {
        // Only the two mp4 files are listed; c.3gp is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("a.mp4", text(0, R.id.textViewName));
        assertEquals("2 min : 5 sec", text(0, R.id.textViewDuration));
        assertEquals("1 Mb", text(0, R.id.textViewSize));
        assertEquals("b.mp4", text(1, R.id.textViewName));
    }

    @Test
    public void aRowShowsItsThumbnail() throws Exception {
        // Overwrites b.mp4 with PNG bytes and reopens the gallery so a thumbnail can be decoded
        // from it. The test then polls until the placeholder drawable is replaced.
        try (FileOutputStream out = new FileOutputStream(b)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        gallery = openGallery(start());
        list = (RecyclerView) gallery.findViewById(R.id.videogallery_list);
        ImageView thumbnail = (ImageView) row(1).findViewById(R.id.imageViewThumbanail);
        waitUntil(() -> thumbnail.getDrawable() != null
                && shadowOf(thumbnail.getDrawable()).getCreatedFromResId() != R.drawable.misc_listplaceholder);
    }

    @Test
    public void playAndShareSendTheVideoAndTheFifthClickShowsTheAd() {
        tapButton(1, R.id.imageViewPlay);
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.fromFile(b), play.getData());
        assertEquals("video/mp4", play.getType());

        tapButton(0, R.id.imageButtonShare);
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.fromFile(a), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Play and share both count as clicks: after play, share and two more plays there is no ad
        // yet, and the fifth click shows the first one.
        tapButton(0, R.id.imageViewPlay);
        tapButton(0, R.id.imageViewPlay);
        assertEquals(0, AppServicesTest.interstitialsShown());
        tapButton(0, R.id.imageViewPlay);
        assertEquals(1, AppServicesTest.interstitialsShown());
    }

    @Test
    public void aVideoWithoutADurationStillShowsItsRowAndPlays() throws Exception {
        // A 10-byte mp4 with no registered duration, listed third.
        File c = file(new File(app().storagePath), "c.mp4", 10);
        gallery = openGallery(start());
        list = (RecyclerView) gallery.findViewById(R.id.videogallery_list);
        assertEquals("c.mp4", text(2, R.id.textViewName));
        // A missing duration gives empty text, and 10 bytes give 0 Mb.
        assertEquals("", text(2, R.id.textViewDuration));
        assertEquals("0 Mb", text(2, R.id.textViewSize));
        tapButton(2, R.id.imageViewPlay);
        assertEquals(Uri.fromFile(c), shadowOf(gallery).getNextStartedActivity().getData());
    }

    @Test
    public void deleteAsksAndOnlyOkDeletes() {
        tapButton(0, R.id.imageButtonDelete);
        AlertDialog ask = dialog();
        assertEquals(gallery.getString(R.string.video_gallery_confirm_delete), shadowOf(ask).getMessage().toString());
        // Cancel leaves the file and the list alone; OK deletes the file from disk and from the
        // list, so b.mp4 moves up to row 0.
        tap(ask, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(a.exists());
        assertEquals(2, list.getAdapter().getItemCount());

        tapButton(0, R.id.imageButtonDelete);
        tap(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(a.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("b.mp4", text(0, R.id.textViewName));
    }
}
