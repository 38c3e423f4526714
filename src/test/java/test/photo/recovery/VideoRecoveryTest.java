/*
 * Drives the main activity under Robolectric and checks the dialogs behind its list rows: choosing
 * storage, starting video recovery, the gallery notice and the bin confirmation, plus the SD card
 * checkbox. Each test starts the activity, taps a row by its position and compares the title of
 * the dialog on screen with text from the shared strings, so row order and dialog titles must
 * match the app.
 */
package test.photo.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.photo.recovery.AppDriver.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoRecoveryTest {

    /**
     * One shared strings instance, so expected titles come from the same source the app uses.
     */
    private static final AppStrings TEXT = AppStrings.getInstance();

    /**
     * Reads the title through the Robolectric shadow, because Dialog itself offers no title
     * getter.
     */
    private static String title(Dialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void useStorageCreatesTheFolderAndOffersTheRecovery() {
        Activity_Main main = start();
        // The folder must not exist yet, so the later isDirectory check shows that the tap created
        // it.
        assertFalse(new File(app().storagePath).exists());
        tapRow(list(main), 0);
        assertEquals(TEXT.storageDialogTitle, title(dialog()));
        tap(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(app().storagePath).isDirectory());
        assertEquals(TEXT.videoRecoveryTitle, title(dialog()));
    }

    @Test
    public void startedRecoveryShowsTheAdThenViewResultsOpensTheGallery() throws Exception {
        // The storage path is selected first, so row 0 goes straight to the recovery dialog
        // instead of the storage dialog.
        app().selectStoragePath(app().storagePath, null);
        Activity_Main main = start();
        tapRow(list(main), 0);
        assertEquals(TEXT.videoRecoveryTitle, title(dialog()));
        tap(dialog(), AlertDialog.BUTTON_NEUTRAL);
        ProgressDialog progress = (ProgressDialog) anyDialog();
        // The progress dialog is the last one shown, so the started alert is the one just before
        // it, at size minus 2.
        AlertDialog started = (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        assertEquals(TEXT.recoveryStartedTitle, title(started));
        // The progress dialog must close before the started alert is tapped.
        waitUntil(() -> !progress.isShowing());

        tap(started, AlertDialog.BUTTON_POSITIVE);
        // Exactly one interstitial must have been shown before the results dialog appears.
        assertEquals(1, AppServicesTest.interstitialsShown());
        AlertDialog results = dialog();
        assertEquals(TEXT.viewResultsTitle, title(results));
        tap(results, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Activity_VideoGallery.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryRowShowsTheNoticeForAStorageFolderAndOpensTheGallery() {
        app().selectStoragePath(app().storagePath, null);
        Activity_Main main = start();
        // Row 3 opens the gallery; row 4 in the bin test opens the bin.
        tapRow(list(main), 3);
        assertEquals(TEXT.galleryNoticeTitle, title(dialog()));
        assertEquals(Activity_VideoGallery.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void binConfirmSelectsTheStorageFolder() {
        Activity_Main main = start();
        tapRow(list(main), 4);
        assertEquals(TEXT.binTitle, title(dialog()));
        tap(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(new File(app().storagePath).isDirectory());
    }

    @Test
    public void sdCardBoxSetsTheFlag() {
        Activity_Main main = start();
        VideoRecoveryFragment screen = (VideoRecoveryFragment) screen(main);
        // The second click checks that the flag can be cleared again, not only set.
        screen.sdCheckBox.performClick();
        assertTrue(app().includeSdCard);
        screen.sdCheckBox.performClick();
        assertFalse(app().includeSdCard);
    }
}
