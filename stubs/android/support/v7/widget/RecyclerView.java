// Stand-in for the support library's RecyclerView: shows a di adapter through the framework's
// ListView, one holder per row view, rebinding the holder when the row is reused.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's current items. */
    public final void setAdapter(final di adapter) {
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ef holder = convertView == null ? adapter.a(parent) : (ef) convertView.getTag();
                holder.a.setTag(holder);
                holder.position = position;
                adapter.a(holder, position);
                return holder.a;
            }
        });
    }
}
