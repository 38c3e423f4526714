/*
 * Main screen activity that picks one of three drawer row layouts from RecoveryApp's flavour flags
 * and builds the drawer list and toggle. selectItem maps a tapped position through the chosen
 * table to an action: swap a fragment into the content frame, open a dialog, or finish. On a fresh
 * start onCreate shows position 1. While a file browser is attached and RecoveryApp.pathHistory is
 * not empty, a back press lists the previous folder instead of leaving.
 */
package test.photo.recovery;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.widget.ListView;

/**
 * The main screen: a drawer whose rows switch the screen shown in the content frame.
 */
public final class Activity_Main extends Activity {

    /**
     * Tag under which the file browser is added, so onBackPressed can find it again with
     * findFragmentByTag.
     */
    static final String FILE_BROWSER_TAG = "storage_fb";

    // the actions of the drawer rows, in the order of DrawerAdapter's icons
    private static final int QUICK_INSTRUCTIONS = 0;
    private static final int RECOVERY = 1;
    private static final int FILE_BROWSER = 2;
    private static final int BIN = 3;
    private static final int SHARE = 4;
    private static final int EXIT = 5;
    /**
     * Position-to-action tables: selectItem indexes them with the tapped position, so each needs
     * one entry per title of the array chosen with it. In the full layout positions 1 and 2 both
     * map to RECOVERY and open the same screen.
     */
    private static final int[] FULL_ROWS = {QUICK_INSTRUCTIONS, RECOVERY, RECOVERY, FILE_BROWSER, BIN, SHARE, EXIT};
    private static final int[] STANDARD_ROWS = {QUICK_INSTRUCTIONS, RECOVERY, FILE_BROWSER, SHARE, EXIT};
    private static final int[] BIN_ROWS = {QUICK_INSTRUCTIONS, BIN, FILE_BROWSER, SHARE, EXIT};

    DrawerLayout drawerLayout;
    ListView drawerList;
    DrawerToggleListener drawerToggle;
    /**
     * Set once in onCreate to one of the three tables and read by selectItem.
     */
    private int[] rows;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecoveryApp app = RecoveryApp.getInstance();
        int titles;
        if (app.fullVersion) {
            rows = FULL_ROWS;
            titles = R.array.drawer_full;
        } else if (app.photoBin || app.videoBin || app.audioBin || app.documentBin) {
            rows = BIN_ROWS;
            titles = R.array.drawer_bin;
        } else {
            rows = STANDARD_ROWS;
            titles = R.array.drawer_standard;
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerList.setAdapter(new DrawerAdapter(this, this, getResources().getStringArray(titles)));
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this, (byte) 0));
        drawerToggle = new DrawerToggleListener(this, this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // After recreation the fragment manager restores the previous content fragment, and
        // replacing it here would discard it. selectItem(1) opens RECOVERY in the full and
        // standard layouts but BIN in the bin layout.
        if (savedInstanceState == null) {
            selectItem(1);
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        RecoveryApp.getInstance().currentActivity = this;
        RecoveryApp.getInstance().context = this;
    }

    final void selectItem(int position) {
        RecoveryApp app = RecoveryApp.getInstance();
        drawerLayout.closeDrawer(drawerList);
        // Example: in BIN_ROWS position 1 gives BIN, which opens the file browser at storagePath.
        switch (rows[position]) {
            case QUICK_INSTRUCTIONS:
                app.showQuickInstructions();
                break;
            case RECOVERY:
                // the video flavour has its own screen; full mode's rows and the others share one
                boolean video = !app.fullVersion && !app.photoRecovery && app.videoRecovery;
                showScreen(video ? new VideoRecoveryFragment() : new RecoveryScreen(), null);
                break;
            case FILE_BROWSER:
                showFileBrowser(null);
                break;
            case BIN:
                // The bin is the storage folder, opened directly instead of through the storage
                // list.
                showFileBrowser(app.storagePath);
                break;
            case SHARE:
                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_share);
                dialog.setTitle(AppStrings.getInstance().shareTitle);
                dialog.findViewById(R.id.dialog_share_button).setOnClickListener(new ShareDialogListener(app, this, dialog));
                dialog.show();
                break;
            default:
                // EXIT and any other unmapped value close the activity.
                finish();
        }
    }

    private void showScreen(Fragment fragment, String tag) {
        // replace removes whatever fragment is in content_frame, so one screen shows at a time;
        // commit is carried out asynchronously.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, tag).commit();
    }

    /**
     * Shows the file browser: the storage list, or the folder at path when it is given.
     */
    final void showFileBrowser(String path) {
        Fragment browser = new FileBrowserFragment();
        Bundle arguments = new Bundle();
        // A null path is stored as is; FileBrowserFragment then reads null and shows the storage
        // list.
        arguments.putString(FileBrowserFragment.PATH, path);
        browser.setArguments(arguments);
        showScreen(browser, FILE_BROWSER_TAG);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home icon opens or closes the drawer here.
        if (item.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(drawerList)) {
                drawerLayout.closeDrawer(drawerList);
            } else {
                drawerLayout.openDrawer(drawerList);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        RecoveryApp app = RecoveryApp.getInstance();
        FileBrowserFragment browser = (FileBrowserFragment) getFragmentManager().findFragmentByTag(FILE_BROWSER_TAG);
        // Each press removes the last history entry and lists it, so the history shrinks by one;
        // with no browser or an empty history back behaves normally.
        if (browser != null && !app.pathHistory.isEmpty()) {
            // setList sets currentPath but does not push onto pathHistory, so going back does not
            // grow the history again.
            browser.setList(this, (String) app.pathHistory.remove(app.pathHistory.size() - 1));
        } else {
            super.onBackPressed();
        }
    }
}
