/*
 * Robolectric tests of the launcher disclaimer and the navigation drawer of the main activity.
 * They check that the disclaimer's OK starts the main activity, and that each drawer row shows its
 * icon and acts: instructions dialog, screens, share dialog and exit. They also check that the
 * home button opens and closes the drawer, and that app flags change which screen and rows appear.
 * Flags such as photoRecovery, videoBin and fullVersion are set on the app object before start,
 * ahead of the main activity's creation.
 */
package test.photo.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.photo.recovery.AppDriver.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static int icon(ListView list, int position) {
        ImageView view = (ImageView) row(list, position).findViewById(R.id.listitem_drawer_icon);
        // Returns the resource id the drawer row's icon drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void disclaimerOkOpensTheMainScreenOnTheVideoRecovery() {
        Activity_LogoDisclaimer disclaimer = Robolectric.buildActivity(Activity_LogoDisclaimer.class).setup().get();
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals(disclaimer.getString(R.string.disclaimer), shadowOf(dialog).getMessage().toString());
        // The dialog is not cancelable, so its OK button is the only way on.
        assertFalse(shadowOf(dialog).isCancelable());
        tap(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(disclaimer.isFinishing());
        Intent next = shadowOf(disclaimer).getNextStartedActivity();
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());

        // A fresh run through start then checks the default first screen and the five drawer rows.
        Activity_Main main = start();
        assertTrue(screen(main) instanceof VideoRecoveryFragment);
        ListView drawer = drawer(main);
        assertEquals(5, drawer.getCount());
        int[] icons = {R.drawable.drawer_quickinstructions, R.drawable.drawer_vr, R.drawable.drawer_fb, R.drawable.drawer_rec, R.drawable.drawer_exit};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], icon(drawer, i));
        }
    }

    @Test
    public void eachStandardRowActs() {
        Activity_Main main = start();
        ListView drawer = drawer(main);
        // Default drawer order, traced below: 0 instructions, 1 video recovery, 2 file browser
        // tagged storage_fb, 3 share dialog, 4 exit.
        tapRow(drawer, 0);
        assertEquals(AppStrings.getInstance().quickInstructionsText, shadowOf(dialog()).getMessage().toString());
        tapRow(drawer, 2);
        assertTrue(main.getFragmentManager().findFragmentByTag("storage_fb") instanceof FileBrowserFragment);
        tapRow(drawer, 1);
        assertTrue(screen(main) instanceof VideoRecoveryFragment);
        tapRow(drawer, 3);
        Dialog share = anyDialog();
        // The share dialog is not an AlertDialog, so anyDialog is used. Its button must start a
        // chooser wrapping a SEND intent with the share text, and must close the dialog.
        share.findViewById(R.id.dialog_share_button).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AppStrings.getInstance().shareText, send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(share.isShowing());
        tapRow(drawer, 4);
        assertTrue(main.isFinishing());
    }

    /** Lets the drawer's animation run: it moves only in draw passes. */
    private static void settle(Activity_Main main) {
        // Draws onto an offscreen 480 by 800 canvas; five one-second looper advances, each
        // followed by a draw, give the drawer time to finish moving.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            main.getWindow().getDecorView().draw(canvas);
        }
        idle();
    }

    @Test
    public void homeButtonOpensAndClosesTheDrawer() {
        Activity_Main main = start();
        MenuItem home = new RoboMenuItem(android.R.id.home);
        // The home item toggles the drawer: the first selection opens it at the start edge and the
        // second closes it.
        main.onOptionsItemSelected(home);
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        main.onOptionsItemSelected(home);
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void photoFlavourOpensTheRecoveryScreen() {
        app().photoRecovery = true;
        Activity_Main main = start();
        assertTrue(screen(main) instanceof RecoveryScreen);
        assertEquals(R.drawable.drawer_pr, icon(drawer(main), 1));
    }

    @Test
    public void binRowShowsTheStorageFolder() throws Exception {
        app().videoBin = true;
        // Applies the current storage path again before a file is written into it, as the other
        // test classes also do in their setup.
        app().selectStoragePath(app().storagePath, null);
        file(new File(app().storagePath), "kept.mp4", 10);
        Activity_Main main = start();
        assertEquals(R.drawable.drawer_bin_video, icon(drawer(main), 1));
        tapRow(drawer(main), 1);
        ListView list = list(main);
        // Only the one file placed in the storage folder is listed.
        assertEquals(1, list.getCount());
        assertEquals("kept.mp4", ((TextView) row(list, 0).findViewById(R.id.textview_title)).getText().toString());
    }

    @Test
    public void fullVersionHasSevenRowsThatEachAct() {
        // Full version has two more rows, traced below: 0 instructions, 1 and 2 recovery screens,
        // 3 file browser, 4 browser at the storage folder, 5 share, 6 exit.
        app().fullVersion = true;
        Activity_Main main = start();
        ListView drawer = drawer(main);
        assertEquals(7, drawer.getCount());
        tapRow(drawer, 0);
        assertEquals(AppStrings.getInstance().quickInstructionsText, shadowOf(dialog()).getMessage().toString());
        tapRow(drawer, 3);
        assertNotNull(main.getFragmentManager().findFragmentByTag("storage_fb"));
        tapRow(drawer, 1);
        assertTrue(screen(main) instanceof RecoveryScreen);
        tapRow(drawer, 4);
        assertEquals(app().storagePath, app().currentPath);
        tapRow(drawer, 2);
        assertTrue(screen(main) instanceof RecoveryScreen);
        tapRow(drawer, 5);
        assertNotNull(anyDialog().findViewById(R.id.dialog_share_button));
        tapRow(drawer, 6);
        assertTrue(main.isFinishing());
    }
}
