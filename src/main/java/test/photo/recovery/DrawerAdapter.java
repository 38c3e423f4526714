/*
 * Array adapter for the navigation drawer rows: ArrayAdapter fills each row's title from the
 * string array, and getView then picks the row's icon by position. Which icon a position gets
 * depends on RecoveryApp flags. The full version has seven rows. A version with any bin flag set
 * has five rows, with a bin entry second, and any other version has five rows with a recovery
 * entry second. Positions outside a layout's range keep whatever icon the inflated or recycled row
 * already had.
 */
package test.photo.recovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * Adapter class for the drawer navigation.
 */

final class DrawerAdapter extends ArrayAdapter {

    final Activity_Main activity;

    DrawerAdapter(Activity_Main activity, Context context, String[] strings) {

        // The layout id and title view id tell ArrayAdapter where to put each string's text, so
        // getView only has to add the icon.
        super(context, R.layout.listitem_drawer, R.id.listitem_drawer_title, strings);

        this.activity = activity;

    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);

        ImageView iv = (ImageView) view.findViewById(R.id.listitem_drawer_icon);

        // The full version is checked before the bin flags, and the bin flags before the recovery
        // flags; these are chained else-ifs, so exactly one branch sets the icons.
        if (RecoveryApp.getInstance().fullVersion) {

            if (position == 0) {

                iv.setImageResource(R.drawable.drawer_quickinstructions);

            } else if (position == 1) {

                iv.setImageResource(R.drawable.drawer_tra);

            } else if (position == 2) {

                iv.setImageResource(R.drawable.drawer_pr);

            } else if (position == 3) {

                iv.setImageResource(R.drawable.drawer_fb);

            } else if (position == 4) {

                iv.setImageResource(R.drawable.drawer_bin_photo);

            } else if (position == 5) {

                iv.setImageResource(R.drawable.drawer_rec);

            } else if (position == 6) {

                iv.setImageResource(R.drawable.drawer_exit);

            }

        } else if (RecoveryApp.getInstance().photoBin || RecoveryApp.getInstance().videoBin || RecoveryApp.getInstance().audioBin || RecoveryApp.getInstance().documentBin) {

            if (position == 0) {

                iv.setImageResource(R.drawable.drawer_quickinstructions);

            } else if (position == 1) {

                // Only the first flag that is set decides the icon, in the order photo, video,
                // audio, document. With both videoBin and audioBin set, for example, the video bin
                // icon is shown.
                if (RecoveryApp.getInstance().photoBin) {

                    iv.setImageResource(R.drawable.drawer_bin_photo);

                } else if (RecoveryApp.getInstance().videoBin) {

                    iv.setImageResource(R.drawable.drawer_bin_video);

                } else if (RecoveryApp.getInstance().audioBin) {

                    iv.setImageResource(R.drawable.drawer_bin_audio);

                } else if (RecoveryApp.getInstance().documentBin) {

                    iv.setImageResource(R.drawable.drawer_bin_doc);

                }

            } else if (position == 2) {

                iv.setImageResource(R.drawable.drawer_fb);

            } else if (position == 3) {

                iv.setImageResource(R.drawable.drawer_rec);

            } else if (position == 4) {

                iv.setImageResource(R.drawable.drawer_exit);

            }

        } else {

            if (position == 0) {

                iv.setImageResource(R.drawable.drawer_quickinstructions);

            } else if (position == 1) {

                // The same first-flag rule applies here, in the order photo, video, document,
                // audio. If none of the four recovery flags is set, position 1 keeps its previous
                // icon.
                if (RecoveryApp.getInstance().photoRecovery) {

                    iv.setImageResource(R.drawable.drawer_pr);

                } else if (RecoveryApp.getInstance().videoRecovery) {

                    iv.setImageResource(R.drawable.drawer_vr);

                } else if (RecoveryApp.getInstance().documentRecovery) {

                    iv.setImageResource(R.drawable.drawer_dr);

                } else if (RecoveryApp.getInstance().audioRecovery) {

                    iv.setImageResource(R.drawable.drawer_ar);

                }

            } else if (position == 2) {

                iv.setImageResource(R.drawable.drawer_fb);

            } else if (position == 3) {

                iv.setImageResource(R.drawable.drawer_rec);

            } else if (position == 4) {

                iv.setImageResource(R.drawable.drawer_exit);

            }

        }

        return view;
    }
}
