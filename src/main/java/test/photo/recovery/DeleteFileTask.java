/*
 * Deletes a path in the background behind a progress dialog, then refreshes the file browser list
 * if the task was started from it. onPreExecute shows the dialog on the UI thread, doInBackground
 * removes the file or the whole directory tree, and onPostExecute refreshes the list and dismisses
 * the dialog. Subdirectories are handled by calling doInBackground directly on a new task with no
 * fragment. That recursion runs on the same worker thread and shows no extra dialog.
 */
package test.photo.recovery;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;

/**
 * Asynchronous task which deletes a file, or a directory together with everything inside it
 */

final class DeleteFileTask extends AsyncTask{

    /**
     * Set in onPreExecute and dismissed in onPostExecute; it stays null until execute is called.
     */
    ProgressDialog progressDialog;

    final RecoveryApp appState;
    final String filePath;
    final Fragment fragment;

    DeleteFileTask(RecoveryApp appState, String filePath, Fragment fragment) {

        this.appState = appState;
        this.filePath = filePath;
        this.fragment = fragment;

    }

    @Override
    protected final Object doInBackground(Object... params) {

        appState.log("Util", "FBdeletefile: File at: " + filePath + " is being deleted");

        File fileObj = new File(filePath);

        // A directory is deleted only once it is empty, so its children are deleted first, each
        // subfolder in the same way. A link is removed itself and never followed.
        if (fileObj.isDirectory()) {
            String[] children = fileObj.list();

            for (int i = 0; i < children.length; i++) {
                File child = new File(fileObj, children[i]);
                try {
                    if (child.isDirectory() && child.getCanonicalPath().equals(new File(fileObj.getCanonicalPath(), children[i]).getPath())) {
                        new DeleteFileTask(appState, child.getPath(), null).doInBackground();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs for every child, so a subdirectory emptied by the recursion above is
                // removed too. An IOException from getCanonicalPath skips only the recursion, not
                // this delete.
                child.delete();
            }
            fileObj.delete();
        } else {
            fileObj.delete();
        }

        return null;

    }

    @Override
    protected final void onPostExecute(Object result) {

        // Only a fragment tagged storage_fb is refreshed, by listing RecoveryApp's currentPath
        // again so the deleted entry disappears; fragments with other tags are left as they are.
        if (fragment != null && fragment.getTag() != null) {

            if (fragment.getTag().equals("storage_fb")) {
                ((FileBrowserFragment) fragment).setList(appState.context, appState.currentPath);
                appState.log("Util", "FB was passed to the deletefile call, setList called after delete");
            }
        }
        else {
            appState.log("Util", "no fragment was passed to the deletefile call");
        }
        progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(appState.context, AppStrings.getInstance().progressTitle, AppStrings.getInstance().progressMessage, true);
    }

}
