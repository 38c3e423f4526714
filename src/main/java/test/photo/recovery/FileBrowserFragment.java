package test.photo.recovery;

import android.app.ListFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The file browser: the storage list, then the folders, whose checked entries the Delete action
 * removes. Shown with the tag "storage_fb".
 */
public final class FileBrowserFragment extends ListFragment {

    /** The argument naming the folder to start in; without it the storage list shows. */
    static final String PATH = "path";

    private static final int DELETE = Menu.FIRST;

    private final ArrayList storages = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String path = getArguments() == null ? null : getArguments().getString(PATH);
        if (path != null) {
            setList(getActivity(), path);
            return;
        }
        AppStrings strings = AppStrings.getInstance();
        storages.add(strings.internalStorageLabel);
        if (RecoveryApp.getInstance().sdCardRoot() != null) {
            storages.add(strings.sdCardLabel);
        }
        storages.add(strings.rootLabel);
        setListAdapter(new StorageListAdapter(getActivity(), storages));
    }

    /**
     * Opens a storage of the storage list. The rows of a folder handle their own clicks.
     */
    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        Object storage = storages.get(position);
        AppStrings strings = AppStrings.getInstance();
        if (storage.equals(strings.internalStorageLabel)) {
            setList(getActivity(), RecoveryApp.getInstance().defaultStorage);
        } else if (storage.equals(strings.sdCardLabel)) {
            setList(getActivity(), RecoveryApp.getInstance().sdCardRoot());
        } else {
            setList(getActivity(), "/");
        }
    }

    /**
     * Lists the folder at path, sorted by name, and makes it the current path.
     */
    public final void setList(Context context, String path) {
        RecoveryApp.getInstance().currentPath = path;
        ArrayList items = new ArrayList();
        String[] names = new File(path).list();
        if (names != null) {
            Arrays.sort(names);
            Collections.addAll(items, names);
        }
        setListAdapter(new FileBrowserAdapter(context, items, this));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(Menu.NONE, DELETE, Menu.NONE, AppStrings.getInstance().deleteLabel);
    }

    /**
     * Deletes the checked entries of the folder shown; each deletion reloads the list.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != DELETE) {
            return super.onOptionsItemSelected(item);
        }
        if (getListAdapter() instanceof FileBrowserAdapter) {
            FileBrowserAdapter adapter = (FileBrowserAdapter) getListAdapter();
            for (int i = 0; i < adapter.checkedStates.length; i++) {
                if (adapter.checkedStates[i]) {
                    new DeleteFileTask(RecoveryApp.getInstance(), FileBrowserAdapter.resolvePath((String) adapter.items.get(i)), this).execute();
                }
            }
        }
        return true;
    }
}
