// Stand-in for the support library's RecyclerView view holder (ProGuard-renamed "ef"): the item's
// view and d(), the position it is bound to.
package android.support.v7.widget;

import android.view.View;

public abstract class ef {

    /** The item's view. */
    public final View a;

    int position = -1;

    public ef(View itemView) {
        a = itemView;
    }

    public final int d() {
        return position;
    }
}
