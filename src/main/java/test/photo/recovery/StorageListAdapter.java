/*
 * List adapter for the file browser's top-level storage entries, each a display label string.
 * getView reuses rows through StorageViewHolder and shows the label. It picks the icon by
 * comparing the label with the SD card, internal storage and root labels from AppStrings, and any
 * other label gets the generic view icon.
 */
package test.photo.recovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public final class StorageListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Public and read on each call, so replacing or editing this list changes the rows after
     * notifyDataSetChanged.
     */
    public ArrayList files;

    public StorageListAdapter(Context context, ArrayList files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public final int getCount() {
        return files.size();
    }

    @Override
    public final Object getItem(int i) {
        return files.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports id 0; the adapter does not declare stable ids.
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {

        View rowView = view;
        StorageViewHolder holder;

        // A null view means there is no row to recycle, so one is inflated and its views are
        // cached in a holder tag; otherwise the holder is read back from the tag.
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = inflater.inflate(R.layout.listitem_fb_main, viewGroup, false);

            holder = new StorageViewHolder(this);

            holder.nameView = (TextView) rowView.findViewById(R.id.textview_listitem_fb_name);
            holder.iconView = (ImageView) rowView.findViewById(R.id.imageview_listitem_fb_dir);

            rowView.setTag(holder);

        } else {

            holder = (StorageViewHolder) rowView.getTag();

        }

        try {

            String selectedStorage = (String) files.get(position);
            // Used only for the log line below.
            File file = new File(RecoveryApp.getInstance().currentPath + "/" + selectedStorage);

            RecoveryApp.getInstance().log("Adapter_FB_Main", file.getName() + " dir?: "
                    + file.isDirectory()
                    + " full dir: "
                    + RecoveryApp.getInstance().currentPath + selectedStorage);

            holder.nameView.setText(selectedStorage);

            // Labels are matched by exact equality with the AppStrings values; a label equal to
            // sdCardLabel, for example, gets the SD icon.
            if (selectedStorage.equals(AppStrings.getInstance().sdCardLabel)) {

                holder.iconView.setBackgroundResource(R.drawable.fb_sd);

            } else if (selectedStorage.equals(AppStrings.getInstance().internalStorageLabel)) {

                holder.iconView.setBackgroundResource(R.drawable.fb_storage);

            } else if (selectedStorage.equals(AppStrings.getInstance().rootLabel)) {

                holder.iconView.setBackgroundResource(R.drawable.fb_root);

            } else {

                holder.iconView.setBackgroundResource(R.drawable.fb_view);

            }

        } catch (Exception e) {

            // Failures are only logged and the row is still returned, possibly still showing a
            // recycled row's name and icon.
            RecoveryApp.getInstance().log("Adapter_FB_Main", "getView() returned: " + e);

        }

        return rowView;

    }

}
