/*
 * Robolectric tests of the recovery scan and copy. Setup writes five 100-byte files under the
 * default storage, two of them in hidden folders, and selects the storage path. recover taps a
 * screen row, presses neutral on its dialog and waits until the progress dialog closes. recovered
 * then lists the storage folder in sorted order.
 */
package test.photo.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static test.photo.recovery.AppDriver.*;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private File root;

    @Before
    public void storage() throws Exception {
        root = new File(app().defaultStorage);
        // Movies and DCIM hold videos, Pictures holds a photo, and .cache and .thumbnails are
        // hidden folders.
        for (String path : new String[]{"Movies/a.mp4", "DCIM/b.3gp", "Pictures/c.jpg", ".cache/d.mp4", ".thumbnails/g.jpg"}) {
            file(root, path, 100);
        }
        app().selectStoragePath(app().storagePath, null);
    }

    static List<String> recovered() {
        // Sorted, so the comparisons do not depend on the order File.list returns names in.
        String[] names = new File(app().storagePath).list();
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    /** Runs the recovery of the given row of the screen in front and waits for its progress dialog to close. */
    static void recover(Activity_Main main, int row) throws Exception {
        tapRow(list(main), row);
        tap(dialog(), AlertDialog.BUTTON_NEUTRAL);
        ProgressDialog progress = (ProgressDialog) anyDialog();
        assertTrue(progress.isShowing());
        waitUntil(() -> !progress.isShowing());
    }

    @Test
    public void quickScanCopiesTheFlavoursFilesOutsideHiddenFolders() throws Exception {
        recover(start(), 0);
        // The default video flavour copies a.mp4 and b.3gp; c.jpg is not a video, and d.mp4 sits
        // in the hidden .cache folder.
        assertEquals(Arrays.asList("a.mp4", "b.3gp"), recovered());
    }

    @Test
    public void sdCardIsScannedWhenCheckedAndNothingIsCopiedTwice() throws Exception {
        File sdCard = temp.newFolder("sdcard");
        file(sdCard, "e.mp4", 100);
        // Swaps in an app context whose second external files dir lies inside a temporary SD card
        // folder.
        app().appContext = new ContextWrapper(app()) {
            @Override
            public File[] getExternalFilesDirs(String type) {
                return new File[]{app().getExternalFilesDir(type), new File(sdCard, "Android/data/test.photo.recovery/files")};
            }
        };
        Activity_Main main = start();
        recover(main, 0);
        assertEquals(Arrays.asList("a.mp4", "b.3gp"), recovered());

        // Shrinks the earlier copy of a.mp4 to one byte; it is still one byte after the second
        // scan, so a file that is already there is not copied again.
        Files.write(new File(app().storagePath, "a.mp4").toPath(), new byte[1]);
        ((VideoRecoveryFragment) screen(main)).sdCheckBox.performClick();
        // With the SD box now checked, the second scan also copies e.mp4 from the SD card.
        recover(main, 0);
        assertEquals(Arrays.asList("a.mp4", "b.3gp", "e.mp4"), recovered());
        assertEquals(1, new File(app().storagePath, "a.mp4").length());
    }

    @Test
    public void deepScanTakesHiddenFoldersToo() throws Exception {
        app().photoRecovery = true;
        recover(start(), 1);
        // Photo row 1 includes hidden folders, so g.jpg from .thumbnails is copied as well as
        // c.jpg.
        assertEquals(Arrays.asList("c.jpg", "g.jpg"), recovered());
    }

    @Test
    public void deepScanOfManyFilesEnds() throws Exception {
        for (int i = 0; i < 5000; i++) {
            file(root, "many/file-number-" + i + ".mp4", 0);
        }
        // Calls runAlternateRecovery directly on a worker thread with a 120 second limit; the test
        // expects it to return 100.
        int result = Executors.newSingleThreadExecutor().submit(() -> app().runAlternateRecovery()).get(120, TimeUnit.SECONDS);
        assertEquals(100, result);
        // 5000 new videos plus a.mp4, b.3gp and d.mp4 make 5003; the two jpg files are not copied.
        assertEquals(5003, recovered().size());
    }
}
