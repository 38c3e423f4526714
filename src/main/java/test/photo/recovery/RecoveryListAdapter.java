/*
 * ArrayAdapter for the RecoveryScreen option list: the base class inflates listitem_recovery and
 * fills the title from the options array, and getView then sets icon and description by position.
 * The icon views of rows 0 to 6 are stored back into screen fields, so the screen holds the most
 * recently drawn view for each.
 */
package test.photo.recovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class RecoveryListAdapter extends ArrayAdapter {
    final RecoveryScreen screen;

    RecoveryListAdapter(final RecoveryScreen screen, final Context context, final String[] options) {
        super(context, R.layout.listitem_recovery, R.id.listitem_recovery_title, options);
        this.screen = screen;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // super.getView may hand back a recycled row, so each branch sets both icon and
        // description instead of relying on what the layout starts with.
        final View view = super.getView(position, convertView, parent);
        final TextView textView = (TextView) view.findViewById(R.id.listitem_recovery_description);
        if (position == 0) {
            this.screen.primaryRecoveryIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            // Rows 0 and 1 share the icon resource the screen keeps in optionIconResource.
            this.screen.primaryRecoveryIcon.setImageResource(this.screen.optionIconResource);
            textView.setText(AppStrings.getInstance().infoText);
        } else if (position == 1) {
            this.screen.secondaryRecoveryIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            this.screen.secondaryRecoveryIcon.setImageResource(this.screen.optionIconResource);
            // If either RecoveryApp feature flag is set, row 1 describes the alternate recovery;
            // otherwise it shows recoveryDescription.
            if (RecoveryApp.getInstance().featureEnabled || RecoveryApp.getInstance().extraFeatureEnabled) {
                textView.setText(AppStrings.getInstance().alternateRecoveryDescription);
            } else {
                textView.setText(AppStrings.getInstance().recoveryDescription);
            }
        } else if (position == 2) {
            // Rows 2 and 6 both assign placeholderIcon, so the field refers to whichever of the
            // two rows was drawn last.
            this.screen.placeholderIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            this.screen.placeholderIcon.setImageResource(R.drawable.misc_listplaceholder);
            textView.setText("");
        } else if (position == 3) {
            this.screen.quickInstructionsIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            this.screen.quickInstructionsIcon.setImageResource(R.drawable.drawer_quickinstructions);
            textView.setText("");
        } else if (position == 4) {
            this.screen.fileBrowserIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            this.screen.fileBrowserIcon.setImageResource(R.drawable.drawer_fb);
            textView.setText("");
        } else if (position == 5) {
            this.screen.binIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            this.screen.binIcon.setImageResource(R.drawable.drawer_bin_photo);
            textView.setText("");
        } else if (position == 6) {
            this.screen.placeholderIcon = (ImageView) view.findViewById(R.id.listitem_recovery_icon);
            this.screen.placeholderIcon.setImageResource(R.drawable.misc_listplaceholder);
            textView.setText("");
        } else if (position == 7) {
            // This row has no icon.
            ((ImageView) view.findViewById(R.id.listitem_recovery_icon)).setImageDrawable(null);
            // Row 7 reuses recoveryDescription, the text row 1 shows when neither feature flag is
            // set.
            textView.setText(AppStrings.getInstance().recoveryDescription);
        }
        // Positions above 7 match no branch and are returned as the base adapter built them.
        return view;
    }
}
