package test.photo.recovery;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

final class DrawerToggleListener extends android.support.v7.a.d {

    final Activity_Main activity;

    DrawerToggleListener(Activity_Main activity, Activity a, DrawerLayout dl) {

        super(a, dl);
        this.activity = activity;

    }

    /**
     * Both overrides do the same thing: the options menu is invalidated and rebuilt.
     */
    @Override
    public final void a() {
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void b() {
        activity.invalidateOptionsMenu();
    }

}
