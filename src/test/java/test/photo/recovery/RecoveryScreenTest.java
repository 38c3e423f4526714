/*
 * Robolectric tests of the shared recovery screen used by the photo and document flavours.
 * startPhotoScreen sets the photo flag, starts the app and opens drawer row 1. The tests then tap
 * the screen's rows and follow the dialogs each one opens, checking dialog titles, the copies a
 * recovery makes, the storage choice, the SD card box, and the results and bin rows.
 */
package test.photo.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.photo.recovery.AppDriver.*;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecoveryScreenTest {

    /**
     * Source of the expected texts; dialog titles and row descriptions are compared against it.
     */
    private static final AppStrings TEXT = AppStrings.getInstance();

    private static Activity_Main startPhotoScreen() {
        app().photoRecovery = true;
        Activity_Main main = start();
        tapRow(drawer(main), 1);
        return main;
    }

    private static String title(android.app.Dialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void showsEightRowsWithTheFlavoursIconAndDescriptions() {
        ListView list = list(startPhotoScreen());
        assertEquals(8, list.getCount());
        View first = row(list, 0);
        // The first row's icon follows the flavour: the photo flag gives the photo drawer icon.
        assertEquals(R.drawable.drawer_pr, shadowOf(((ImageView) first.findViewById(R.id.listitem_recovery_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(TEXT.infoText, ((TextView) first.findViewById(R.id.listitem_recovery_description)).getText().toString());
        assertEquals(TEXT.recoveryDescription, ((TextView) row(list, 1).findViewById(R.id.listitem_recovery_description)).getText().toString());
    }

    @Test
    public void documentFlavourHasItsOwnIcon() {
        // With video off and document on, start opens the document flavour of the screen.
        app().videoRecovery = false;
        app().documentRecovery = true;
        Activity_Main main = start();
        assertEquals(R.drawable.drawer_dr, ((RecoveryScreen) screen(main)).optionIconResource);
    }

    @Test
    public void normalRecoveryThroughUseStorageCopiesPhotosAndShowsTheResults() throws Exception {
        File root = new File(app().defaultStorage);
        // One photo in a normal folder and one in the hidden .thumbnails folder; this scan must
        // copy only the first.
        file(root, "Pictures/c.jpg", 10);
        file(root, ".thumbnails/g.jpg", 10);
        Activity_Main main = startPhotoScreen();
        tapRow(list(main), 0);
        assertEquals(TEXT.storageDialogTitle, title(dialog()));
        // Negative on the storage dialog moves on to the photo recovery dialog, and that dialog's
        // neutral button starts the scan.
        tap(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(TEXT.photoRecoveryTitle, title(dialog()));
        tap(dialog(), AlertDialog.BUTTON_NEUTRAL);
        ProgressDialog progress = (ProgressDialog) anyDialog();
        // The dialog shown just before the progress dialog is kept, so its OK can be tapped after
        // the scan ends.
        AlertDialog started = (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        waitUntil(() -> !progress.isShowing());
        assertEquals(Arrays.asList("c.jpg"), Arrays.asList(new File(app().storagePath).list()));

        // That OK shows one interstitial and then a dialog whose OK opens the file browser at the
        // storage folder.
        tap(started, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, AppServicesTest.interstitialsShown());
        tap(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen(main) instanceof FileBrowserFragment);
        assertEquals(app().storagePath, app().currentPath);
    }

    @Test
    public void chooseStorageAsksForTheDefaultStorage() {
        Activity_Main main = startPhotoScreen();
        // Row 1 leads, through neutral, to the storage choice, whose neutral button shows the
        // default storage path.
        tapRow(list(main), 1);
        tap(dialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(app().defaultStorage, dialog().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void sdBoxInstructionsResultsAndBinRowsAct() {
        Activity_Main main = startPhotoScreen();
        ((RecoveryScreen) screen(main)).sdCheckBox.performClick();
        // Clicking the screen's SD card box sets the app's includeSdCard flag.
        assertTrue(app().includeSdCard);
        // Row 3 shows the quick instructions, row 5 the bin dialog whose OK creates the storage
        // folder, and row 4 the file browser at that folder.
        tapRow(list(main), 3);
        assertEquals(TEXT.quickInstructionsText, shadowOf(dialog()).getMessage().toString());
        tapRow(list(main), 5);
        assertEquals(TEXT.binTitle, title(dialog()));
        tap(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(new File(app().storagePath).isDirectory());
        tapRow(list(main), 4);
        assertTrue(screen(main) instanceof FileBrowserFragment);
        assertEquals(app().storagePath, app().currentPath);
    }
}
