/*
 * ArrayAdapter for the VideoRecoveryFragment option list: the base class supplies the row layout
 * and title text, and getView adds an icon and description for positions 0 to 4, storing each icon
 * view in a matching fragment field so the fragment holds the latest drawn views.
 */
package test.photo.recovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class VideoRecoveryAdapter extends ArrayAdapter {
    final VideoRecoveryFragment fragment;

    VideoRecoveryAdapter(final VideoRecoveryFragment fragment, final Context context, final String[] options) {
        super(context, R.layout.listitem_recovery, R.id.listitem_recovery_title, options);
        this.fragment = fragment;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // super.getView reuses convertView when one is given, so each branch resets both icon and
        // description rather than relying on the inflated defaults.
        final View view = super.getView(position, convertView, parent);
        final TextView textView = (TextView) view.findViewById(R.id.listitem_recovery_description);
        if (position == 0) {
            this.fragment.vrIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            this.fragment.vrIcon.setImageResource(R.drawable.drawer_vr);
            // Only row 0, the recovery entry, gets description text; rows 1 to 4 clear it to an
            // empty string.
            textView.setText(AppStrings.getInstance().recoveryDescription);
        } else if (position == 1) {
            this.fragment.placeholderIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            this.fragment.placeholderIcon.setImageResource(R.drawable.misc_listplaceholder);
            textView.setText("");
        } else if (position == 2) {
            this.fragment.quickInstructionsIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            this.fragment.quickInstructionsIcon.setImageResource(R.drawable.drawer_quickinstructions);
            textView.setText("");
        } else if (position == 3) {
            this.fragment.fileBrowserIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            this.fragment.fileBrowserIcon.setImageResource(R.drawable.drawer_fb);
            textView.setText("");
        } else if (position == 4) {
            this.fragment.binIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            this.fragment.binIcon.setImageResource(R.drawable.drawer_bin_photo);
            textView.setText("");
        }
        // Rows beyond 4 are returned as the base adapter built them.
        return view;
    }
}
