/*
 * List fragment for the photo, document and audio flavours: its rows start a normal or deep
 * recovery, show quick instructions, open the results or offer the bin. Each dialog button is a
 * listener object built with the dialog's title and the clicked view, and onDialogAction
 * dispatches on the action string it receives to chain the next step: storage check, scan choice,
 * the started notice with a progress dialog and background task, an interstitial, then the
 * results. onCreateView sets the title and onListItemClick sets pendingRecovery, which
 * onDialogAction relies on. Its results and folder rows cast the host activity to Activity_Main.
 */
package test.photo.recovery;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * The photo, document or audio recovery screen: a normal and a deep recovery into the storage
 * folder, the results in the file browser, quick instructions and the bin.
 */
public final class RecoveryScreen extends ListFragment {
    public CheckBox sdCheckBox;
    public ImageView primaryRecoveryIcon;
    public ImageView secondaryRecoveryIcon;
    public ImageView placeholderIcon;
    public ImageView quickInstructionsIcon;
    public ImageView fileBrowserIcon;
    public ImageView binIcon;
    int optionIconResource;
    ProgressDialog progressDialog;
    int progress;
    Handler handler;
    /** The title of the screen and of its normal recovery's dialog. */
    private String title;
    /** The recovery that the storage dialog goes on to: title or deepRecoveryTitle. */
    private String pendingRecovery;

    public RecoveryScreen() {
        this.progress = 0;
        // The Handler binds to the looper of the thread creating the fragment, normally the main
        // thread, so work posted to it runs on the UI thread.
        this.handler = new Handler();
    }

    private void showConfirmDialog(final String title, final String message, final String buttonText, final View view) {
        // Built on the app's currentActivity; being non-cancelable with one button, the button is
        // its only way out.
        final AlertDialog dialog = new AlertDialog.Builder(RecoveryApp.getInstance().currentActivity).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonText, new ConfirmClickListener(this, title, view));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The neutral button sends title plus actionSuffix.
     */
    private void showChoiceDialog(final String title, final String message, final String firstButton, final String secondButton, final View view) {
        final AlertDialog dialog = new AlertDialog.Builder(RecoveryApp.getInstance().currentActivity).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, firstButton, new ButtonClickListener(this, title, view));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, secondButton, new SuffixActionClickListener(this, title, view));
        dialog.setCancelable(false);
        dialog.show();
    }

    private void offerRecovery(final String recovery, final View view) {
        // Close is the first button and Start the second, so only Start carries the suffixed
        // action that onDialogAction turns into a scan.
        this.showChoiceDialog(recovery, AppStrings.getInstance().recoveryMessage, AppStrings.getInstance().dismissLabel, AppStrings.getInstance().startLabel, view);
    }

    /**
     * Dispatches on the dialog title, with actionSuffix marking the second button.
     */
    public final void onDialogAction(final String action, final View view) {
        final AppStrings strings = AppStrings.getInstance();
        // Example: in the document flavour the normal scan's action is "Document recovery#2".
        final boolean normal = action.equals(this.title + strings.actionSuffix);
        if (normal || action.equals(strings.deepRecoveryTitle + strings.actionSuffix)) {
            // The started notice opens first and the progress dialog above it; neither can be
            // cancelled.
            this.showConfirmDialog(strings.recoveryStartedTitle, strings.recoveryStartedMessage, strings.recoveryStartedTitle, view);
            // Uses the clicked view's context; a maximum of 100 equals the value the recovery
            // methods return when done.
            this.progressDialog = new ProgressDialog(view.getContext());
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage(strings.progressMessage);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.progressDialog.setProgress(0);
            this.progressDialog.setMax(100);
            this.progressDialog.show();
            // Which progress thread and task start depends only on which suffixed title matched.
            if (normal) {
                new ProgressThread(this).start();
                new LoadProgressTask(this).execute();
            } else {
                new ExtendedProgressThread(this).start();
                new LoadAlternateProgressTask(this).execute();
            }
        } else if (action.equals(strings.storageDialogTitle)) {
            // The storage dialog then offers the default storage root, with and without the
            // storage folder suffix.
            RecoveryApp.getInstance().requestedStorage = RecoveryApp.getInstance().defaultStorage;
            RecoveryApp.getInstance().handleStorageRequest(strings.storageRequest);
        } else if (action.equals(strings.storageDialogTitle + strings.actionSuffix)) {
            // Accepting the current folder creates it if missing, then goes straight on to the
            // scan saved in pendingRecovery.
            RecoveryApp.getInstance().selectStoragePath(RecoveryApp.getInstance().storagePath, null);
            this.offerRecovery(this.pendingRecovery, view);
        } else if (action.equals(strings.binTitle)) {
            // Confirming the bin only makes sure the storage folder exists.
            RecoveryApp.getInstance().selectStoragePath(RecoveryApp.getInstance().storagePath, null);
        } else if (action.equals(strings.recoveryStartedTitle)) {
            // The interstitial shows only if already loaded; the results dialog follows either
            // way.
            RecoveryApp.getInstance().showInterstitial(RecoveryApp.getInstance().interstitialAd);
            this.showConfirmDialog(strings.viewResultsTitle, strings.viewResultsMessage, strings.viewResultsLabel, view);
        } else if (action.equals(strings.viewResultsTitle)) {
            ((Activity_Main) this.getActivity()).showFileBrowser(RecoveryApp.getInstance().storagePath);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final RecoveryApp app = RecoveryApp.getInstance();
        final AppStrings strings = AppStrings.getInstance();
        // photoRecovery overrides both checks; document wins over audio, and photo is the
        // fallback, so with the default flags this screen is titled Photo recovery.
        if (app.documentRecovery && !app.photoRecovery) {
            this.title = strings.documentRecoveryTitle;
            this.optionIconResource = R.drawable.drawer_dr;
        } else if (app.audioRecovery && !app.photoRecovery) {
            this.title = strings.audioRecoveryTitle;
            this.optionIconResource = R.drawable.drawer_ar;
        } else {
            this.title = strings.photoRecoveryTitle;
            this.optionIconResource = R.drawable.drawer_pr;
        }
        final View rootView = inflater.inflate(R.layout.fragment_recovery, container, false);
        // onListItemClick relies on this array's order: 0 normal scan, 1 deep scan, 3
        // instructions, 4 results, 5 bin; position 2 does nothing.
        this.setListAdapter(new RecoveryListAdapter(this, rootView.getContext(), this.getResources().getStringArray(R.array.recovery_options)));
        this.getActivity().setTitle(this.title);
        this.sdCheckBox = (CheckBox) rootView.findViewById(R.id.recovery_sdcheck);
        this.sdCheckBox.setChecked(false);
        // The checkbox and includeSdCard are reset together whenever the view is built, so each
        // new screen starts with internal storage only.
        app.includeSdCard = false;
        this.sdCheckBox.setOnClickListener(new CheckBoxListener(this));
        return rootView;
    }

    @Override
    public final void onListItemClick(final ListView l, final View v, final int position, final long id) {
        final AppStrings strings = AppStrings.getInstance();
        if (position == 0 || position == 1) {
            // Saved so the storage dialog can lead back to the chosen scan once a folder is
            // settled.
            this.pendingRecovery = position == 0 ? this.title : strings.deepRecoveryTitle;
            // Without an existing storage folder the user settles one first; storageDialogTitle
            // and its suffixed form are the actions onDialogAction handles for that dialog.
            if (RecoveryApp.isValidPath(RecoveryApp.getInstance().storagePath)) {
                this.offerRecovery(this.pendingRecovery, v);
            } else {
                final AlertDialog dialog = new AlertDialog.Builder(RecoveryApp.getInstance().currentActivity).create();
                dialog.setTitle(strings.storageDialogTitle);
                dialog.setMessage(strings.storageDialogMessage);
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, strings.dismissLabel, new EmptyClickListener(this));
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, strings.chooseStorageLabel, new ActionClickListener(this, strings.storageDialogTitle, v));
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, strings.useStorageLabel, new SuffixConfirmClickListener(this, strings.storageDialogTitle, v));
                dialog.show();
            }
        } else if (position == 3) {
            RecoveryApp.getInstance().showQuickInstructions();
        } else if (position == 4) {
            ((Activity_Main) this.getActivity()).showFileBrowser(RecoveryApp.getInstance().storagePath);
        } else if (position == 5) {
            // The confirm label is the first button and Close the second, the reverse of the scan
            // dialog, so Close carries binTitle with the suffix, which no branch of onDialogAction
            // matches.
            this.showChoiceDialog(strings.binTitle, strings.binMessage, strings.binConfirmLabel, strings.dismissLabel, v);
        }
    }
}
