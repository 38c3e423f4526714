/*
 * Forwards a tap on a drawer row to Activity_Main.selectItem with the row's position; the view and
 * the id are ignored.
 */
package test.photo.recovery;

import android.view.View;
import android.widget.AdapterView;

final class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final Activity_Main activity;

    private DrawerItemClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    DrawerItemClickListener(Activity_Main activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        activity.selectItem(position);

    }

}
