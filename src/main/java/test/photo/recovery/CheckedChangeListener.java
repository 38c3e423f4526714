/*
 * Checkbox listener that stores each check or uncheck into the adapter's checkedStates array, at
 * the row position it was created for.
 */
package test.photo.recovery;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final FileBrowserAdapter adapter;
    final int position;

    CheckedChangeListener(FileBrowserAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The index is the position from binding time; FileBrowserAdapter builds a new listener
        // each time it binds a row.
        adapter.checkedStates[position] = isChecked;
    }
}
