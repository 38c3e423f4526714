// Stand-in for the support library's ActionBarDrawerToggle (ProGuard-renamed "d"): listens to the
// drawer it is given and calls a() when the drawer has closed and b() when it has opened.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class d implements DrawerLayout.DrawerListener {

    public d(Activity activity, DrawerLayout drawerLayout) {
        drawerLayout.addDrawerListener(this);
    }

    public void a() {
    }

    public void b() {
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        a();
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        b();
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
