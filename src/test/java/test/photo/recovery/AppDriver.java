/*
 * Static helpers that let Robolectric tests drive the app through its real screens. start goes
 * from the disclaimer activity, through its OK button, to the main activity. Other helpers find
 * the drawer, the current screen's list, the latest dialog and single rows, and tap them. Most
 * helpers run the main looper until idle before or after acting, so posted work such as dialogs,
 * fragment changes and list updates is done before the caller checks state. Rows exist only after
 * a layout pass, which row and tapRow run through layOut.
 */
package test.photo.recovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Drives the app as a person would: from the launcher, through lists and dialog buttons. */
final class AppDriver {

    private AppDriver() {
    }

    static RecoveryApp app() {
        return RecoveryApp.getInstance();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher, taps the disclaimer's OK and returns the main screen it opens. */
    static Activity_Main start() {
        Activity_LogoDisclaimer disclaimer = Robolectric.buildActivity(Activity_LogoDisclaimer.class).setup().get();
        tap(dialog(), AlertDialog.BUTTON_POSITIVE);
        // The disclaimer's started intent is taken from its shadow and passed to buildActivity, so
        // Activity_Main receives exactly the intent the disclaimer built.
        Intent next = shadowOf(disclaimer).getNextStartedActivity();
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class, next).setup().get();
        idle();
        return main;
    }

    /** Opens the video gallery through the video screen's gallery row. */
    static Activity_VideoGallery openGallery(Activity_Main main) {
        // Row 3 of the video recovery screen's list is the row that starts the gallery activity.
        tapRow(list(main), 3);
        Intent gallery = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_VideoGallery.class, gallery).setup().get();
    }

    static AlertDialog dialog() {
        idle();
        // The cast throws ClassCastException when the latest dialog is not an AlertDialog, such as
        // a progress or custom share dialog; anyDialog is for those.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static Dialog anyDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    static ListView drawer(Activity_Main main) {
        return (ListView) main.findViewById(R.id.left_drawer);
    }

    static ListView list(Activity_Main main) {
        return (ListView) screen(main).getView().findViewById(android.R.id.list);
    }

    static Fragment screen(Activity_Main main) {
        idle();
        return main.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Lays the list out as on the screen, so that its rows are shown. */
    static void layOut(View list) {
        idle();
        // Without a measure and layout pass the ListView has no child views and getChildAt returns
        // null; an exact 480 by 4000 px gives room for the rows the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** The shown row at position, laid out as on the screen. */
    static View row(ListView list, int position) {
        layOut(list);
        // Child indexes count from the first visible row, so position 5 with first visible
        // position 2 reads child 3.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        idle();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 60 seconds, idling the main looper between polls so results
        // posted back from background threads get delivered.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Makes any missing parent folders and writes the given number of zero bytes, replacing an
     * existing file of that name.
     */
    static File file(File root, String path, int bytes) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }
}
