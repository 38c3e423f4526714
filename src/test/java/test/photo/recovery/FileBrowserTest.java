/*
 * Robolectric tests of the file browser, reached from drawer row 2. Before each test a folder f is
 * made in the default storage, holding one real JPEG and five files of other types, and the main
 * screen is started with the browser showing. The tests go from the storage list into f, read the
 * names, icons, sizes and dates of the rows, open a file, and delete checked entries. shown()
 * gives the titles of the laid-out rows in list order.
 */
package test.photo.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.photo.recovery.AppDriver.*;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {

    private File folder;
    private Activity_Main main;

    @Before
    public void storageWithAFolder() throws Exception {
        folder = new File(app().defaultStorage, "f");
        folder.mkdirs();
        // A decodable 64 by 48 JPEG, so its row can build a bitmap thumbnail; the other five files
        // are 2048 zero bytes each.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, "a.jpg"));
        for (String name : new String[]{"b.mp4", "c.zip", "d.pdf", "e.mp3", "g.xyz"}) {
            file(folder, name, 2048);
        }
        main = start();
        tapRow(drawer(main), 2);
    }

    private ListView list() {
        return AppDriver.list(main);
    }

    private static int icon(View row, int id, boolean background) {
        ImageView view = (ImageView) row.findViewById(id);
        // Storage rows carry their icon as a background and file rows as the image drawable, so
        // the flag picks which one to read; the result is the resource id the drawable came from.
        return shadowOf(background ? view.getBackground() : view.getDrawable()).getCreatedFromResId();
    }

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        // Reads each row after layout, so the list is complete only while every row fits in the
        // 4000 px tall layout.
        for (int i = 0; i < list().getCount(); i++) {
            names.add(((TextView) row(list(), i).findViewById(R.id.textview_title)).getText().toString());
        }
        return names;
    }

    private void openFolderF() {
        // Row 0 is the internal storage entry; the folder is then found by its title, since its
        // position depends on whatever else is in storage.
        tapRow(list(), 0);
        row(list(), shown().indexOf("f")).performClick();
        idle();
    }

    @Test
    public void storageListShowsItsLabelsWithIcons() {
        ListView list = list();
        // Two storage entries: internal storage with the storage icon, and a second entry with the
        // root icon.
        assertEquals(2, list.getCount());
        View internal = row(list, 0);
        assertEquals(AppStrings.getInstance().internalStorageLabel, ((TextView) internal.findViewById(R.id.textview_listitem_fb_name)).getText().toString());
        assertEquals(R.drawable.fb_storage, icon(internal, R.id.imageview_listitem_fb_dir, true));
        assertEquals(R.drawable.fb_root, icon(row(list, 1), R.id.imageview_listitem_fb_dir, true));
    }

    @Test
    public void folderListsItsFilesWithIconsThumbnailSizeAndDate() {
        openFolderF();
        assertEquals(Arrays.asList("a.jpg", "b.mp4", "c.zip", "d.pdf", "e.mp3", "g.xyz"), shown());
        assertNotNull(((BitmapDrawable) ((ImageView) row(list(), 0).findViewById(R.id.imageview_icon)).getDrawable()).getBitmap());
        // Expected icons for rows 1 to 5 in listing order; the pdf gets the document icon and the
        // unknown xyz extension gets the question icon.
        int[] icons = {R.drawable.filetype_mp4, R.drawable.filetype_zip, R.drawable.filetype_doc, R.drawable.filetype_mp3, R.drawable.icon_ques};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], icon(row(list(), i + 1), R.id.imageview_icon, false));
        }
        View b = row(list(), 1);
        // 2048 bytes are shown as 2 KB.
        assertEquals("Size: 2 KB", ((TextView) b.findViewById(R.id.textview_size)).getText().toString());
        assertTrue(((TextView) b.findViewById(R.id.textview_date)).getText().toString().startsWith("Date: "));
    }

    @Test
    public void tappingAFileViewsIt() {
        openFolderF();
        // Row 3 is d.pdf in the sorted listing, so tapping it must start a view intent for that
        // file's Uri.
        row(list(), 3).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File(folder, "d.pdf")), view.getData());
    }

    @Test
    public void deleteRemovesTheCheckedFilesAndFoldersAndBackReturnsToTheRoot() throws Exception {
        File kept = file(new File(app().defaultStorage), "kept/k.txt", 10);
        // Adds a folder h with a file two levels down and a symbolic link to the kept folder
        // outside f; deleting h must not follow the link, so kept/k.txt has to survive.
        file(folder, "h/i/j.txt", 10);
        Files.createSymbolicLink(new File(folder, "h/link").toPath(), kept.getParentFile().toPath());
        openFolderF();
        ((CheckBox) row(list(), 1).findViewById(R.id.checkbox_check)).performClick();
        ((CheckBox) row(list(), 5).findViewById(R.id.checkbox_check)).performClick();
        ((CheckBox) row(list(), 6).findViewById(R.id.checkbox_check)).performClick();
        // The checked rows 1, 5 and 6 are b.mp4, g.xyz and folder h. Menu.FIRST starts the delete,
        // and the test polls until the list shows only the unchecked entries.
        shadowOf(main).clickMenuItem(Menu.FIRST);
        waitUntil(() -> shown().equals(Arrays.asList("a.jpg", "c.zip", "d.pdf", "e.mp3")));
        // Checks the disk as well as the list: only the four unchecked files remain in f.
        assertEquals(Arrays.asList("a.jpg", "c.zip", "d.pdf", "e.mp3"), Arrays.asList(folder.list()).stream().sorted().toList());
        assertTrue(kept.exists());

        // The first back goes up from f to the storage root; a second back at the root finishes
        // the activity.
        main.onBackPressed();
        idle();
        assertEquals(app().defaultStorage, app().currentPath);
        assertTrue(shown().contains("f"));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
