/*
 * Holds a storage row's name and icon views, set once by StorageListAdapter when the row is
 * inflated and reused afterward.
 */
package test.photo.recovery;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder pattern for StorageListAdapter
 */

final class StorageViewHolder {

    final StorageListAdapter adapter;

    TextView nameView;
    ImageView iconView;

    StorageViewHolder(StorageListAdapter adapter) {

        this.adapter = adapter;

    }

}
