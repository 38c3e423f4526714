/*
 * Robolectric tests of app-wide services reached from the main screen: the quick instructions
 * dialog, toasts from showMessage, choosing the storage folder, and how often the interstitial ad
 * is shown. Shown ads are counted as log lines under the InterstitialAd tag, and other test
 * classes reuse that count through interstitialsShown.
 */
package test.photo.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.photo.recovery.AppDriver.*;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    static int interstitialsShown() {
        // Each log entry under this tag counts as one shown ad.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void quickInstructionsShowAndCloseOnOk() {
        Activity_Main main = start();
        tapRow(list(main), 2);
        AlertDialog dialog = dialog();
        assertEquals(AppStrings.getInstance().quickInstructionsText, shadowOf(dialog).getMessage().toString());
        tap(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showMessageToasts() throws Exception {
        start();
        app().showMessage("x");
        // Polls for the toast instead of checking once, so a toast that is posted later is still
        // seen.
        waitUntil(() -> "x".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chosenStorageBecomesTheStorageFolder() {
        Activity_Main main = start();
        String storage = app().defaultStorage;
        tapRow(list(main), 0);
        // Neutral on the first dialog opens the storage choice: its positive button offers the
        // RecoveredFiles subfolder and its neutral button the bare default storage.
        tap(dialog(), AlertDialog.BUTTON_NEUTRAL);
        AlertDialog choice = dialog();
        assertEquals(storage + "/RecoveredFiles", choice.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(storage, choice.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        tap(choice, AlertDialog.BUTTON_POSITIVE);
        assertEquals(storage + "/RecoveredFiles", app().storagePath);
        assertTrue(new File(app().storagePath).isDirectory());

        // Points the storage path at a folder that does not exist; picking neutral in the storage
        // choice must set it back to the default storage.
        app().storagePath = storage + "/missing";
        tapRow(list(main), 0);
        tap(dialog(), AlertDialog.BUTTON_NEUTRAL);
        tap(dialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(storage, app().storagePath);
    }

    @Test
    public void everyFifthThenTenthClickShowsTheInterstitial() {
        openGallery(start());
        // Total clicks after which each ad is expected, with gaps of 5, 10 and 15 clicks.
        int[] shownAfter = {5, 15, 30};
        int clicks = 0;
        for (int expected = 0; expected < shownAfter.length; expected++) {
            // Clicks up to one short of the threshold and checks that no new ad appeared; the
            // threshold click must add exactly one. For example, with the threshold 15, clicks 6
            // to 14 leave the count at 1 and click 15 raises it to 2.
            while (clicks < shownAfter[expected] - 1) {
                app().registerClick();
                clicks++;
            }
            assertEquals(expected, interstitialsShown());
            app().registerClick();
            clicks++;
            assertEquals(expected + 1, interstitialsShown());
        }
    }
}
