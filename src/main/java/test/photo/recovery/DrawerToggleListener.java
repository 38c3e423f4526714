/*
 * Action bar drawer toggle that makes Activity_Main rebuild its options menu whenever the drawer
 * finishes opening or closing, so the menu can match the drawer's state.
 */
package test.photo.recovery;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

final class DrawerToggleListener extends ActionBarDrawerToggle {

    final Activity_Main activity;

    DrawerToggleListener(Activity_Main activity, Activity host, DrawerLayout drawerLayout) {

        // The two string resources are the accessibility descriptions for the open and close
        // actions.
        super(host, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        this.activity = activity;

    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        activity.invalidateOptionsMenu();
    }

}
