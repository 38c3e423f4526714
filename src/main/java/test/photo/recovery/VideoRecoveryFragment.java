/*
 * Video recovery list screen: VideoRecoveryAdapter styles rows 0 to 4, onListItemClick answers
 * taps with dialogs or activities, and buttons built with ConfirmListener, PositiveListener and
 * SuffixPositiveListener call back into onDialogAction, which dispatches on a dialog title with or
 * without actionSuffix. Starting a recovery shows progressDialog and launches VideoProgressThread
 * and VideoLoadProgressTask, which share progress and post updates through handler.
 */
package test.photo.recovery;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

public final class VideoRecoveryFragment extends ListFragment {
    /**
     * Bound in onCreateView and read by SdCheckBoxListener on each click; stays null if the view
     * lookup found nothing.
     */
    public CheckBox sdCheckBox;
    /**
     * Null until onActivityCreated builds it; shown once the recovery-started notice is confirmed.
     */
    InterstitialAd interstitialAd;
    private String interstitialAdId;
    /**
     * This and the icon fields below are assigned by VideoRecoveryAdapter.getView and stay null
     * until their row is first drawn.
     */
    public ImageView vrIcon;
    public ImageView fileBrowserIcon;
    public ImageView binIcon;
    public ImageView placeholderIcon;
    public ImageView quickInstructionsIcon;
    private String[] options;
    /**
     * Replaced by a new dialog at each recovery start; VideoProgressThread updates it through the
     * handler and dismisses it at the end.
     */
    ProgressDialog progressDialog;
    ArrayAdapter adapter;
    private View rootView;
    /**
     * Written by VideoProgressThread, which increments and resets it, and by
     * VideoLoadProgressTask, which overwrites it with runRecovery's result.
     */
    int progress;
    Handler handler;
    /**
     * Null when the field lookup failed; onDetach then skips the clearing step.
     */
    private static final Field childFragmentManagerField;

    // Looked up reflectively so the child fragment manager can be cleared on detach
    static {
        Field f = null;
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            RecoveryApp.getInstance().log("VideoRecovery", "Error getting mChildFragmentManager field");
        }
        childFragmentManagerField = f;
    }

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment; the
     * handler binds to the constructing thread's Looper.
     */
    public VideoRecoveryFragment() {
        this.progress = 0;
        this.handler = new Handler();
    }

    /**
     * Shows a non-cancelable dialog whose positive button sends title back as the action.
     * Nothing is shown when there is no current activity, and exceptions are only printed.
     */
    private void showConfirmDialog(final String title, final String message, final String buttonText, final View view) {
        try {
            if (RecoveryApp.getInstance().currentActivity != null) {
                final AlertDialog dialog = new AlertDialog.Builder(RecoveryApp.getInstance().currentActivity).create();
                dialog.setTitle(title);
                dialog.setMessage(message);
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonText, new ConfirmListener(this, title, view));
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The neutral button sends title plus actionSuffix, so a title needs both branches in
     * onDialogAction for both buttons to act.
     */
    private void showChoiceDialog(final String title, final String message, final String firstButton, final String secondButton, final View view) {
        try {
            if (RecoveryApp.getInstance().currentActivity != null) {
                final AlertDialog dialog = new AlertDialog.Builder(RecoveryApp.getInstance().currentActivity).create();
                dialog.setTitle(title);
                dialog.setMessage(message);
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, firstButton, new PositiveListener(this, title, view));
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, secondButton, new SuffixPositiveListener(this, title, view));
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tests the exact action string against each branch in order; an action matching none is
     * ignored, and a null action throws at the first equals.
     */
    public final void onDialogAction(final String action, final View view) {
        // Start branch, reached from the video recovery choice dialog's neutral button through
        // SuffixPositiveListener.
        if (action.equals(AppStrings.getInstance().videoRecoveryTitle + AppStrings.getInstance().actionSuffix)) {
            // The notice's action is recoveryStartedTitle, so confirming it leads to the branch
            // that shows the ad and the results prompt.
            this.showConfirmDialog(AppStrings.getInstance().recoveryStartedTitle, AppStrings.getInstance().recoveryStartedMessage, AppStrings.getInstance().recoveryStartedTitle, view);
            this.progressDialog = new ProgressDialog(view.getContext());
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage(AppStrings.getInstance().progressMessage);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.progressDialog.setProgress(0);
            this.progressDialog.setMax(100);
            this.progressDialog.show();
            // Thread and task run at once and both write progress; e.g. if runRecovery returns 100
            // while the thread sleeps, the thread then increments to 101, leaves its loop, waits 2
            // s, resets to 0 and dismisses the dialog.
            new VideoProgressThread(this).start();
            new VideoLoadProgressTask(this).execute();
        } else if (action.equals(AppStrings.getInstance().storageDialogTitle)) {
            RecoveryApp.getInstance().requestedStorage = RecoveryApp.getInstance().defaultStorage;
            RecoveryApp.getInstance().handleStorageRequest(AppStrings.getInstance().storageRequest);
        } else if (action.equals(AppStrings.getInstance().storageDialogTitle + AppStrings.getInstance().actionSuffix)) {
            RecoveryApp.getInstance().selectStoragePath(RecoveryApp.getInstance().storagePath, null);
            this.showChoiceDialog(AppStrings.getInstance().videoRecoveryTitle, AppStrings.getInstance().videoRecoveryMessage, AppStrings.getInstance().dismissLabel, AppStrings.getInstance().startLabel, view);
        } else if (action.equals(AppStrings.getInstance().galleryNoticeTitle)) {
            this.showChoiceDialog(AppStrings.getInstance().videoRecoveryTitle, AppStrings.getInstance().videoRecoveryMessage, AppStrings.getInstance().dismissLabel, AppStrings.getInstance().startLabel, view);
        } else if (action.equals(AppStrings.getInstance().binTitle)) {
            RecoveryApp.getInstance().selectStoragePath(RecoveryApp.getInstance().storagePath, null);
        } else if (action.equals(AppStrings.getInstance().recoveryStartedTitle)) {
            RecoveryApp.getInstance().showInterstitial(this.interstitialAd);
            this.showConfirmDialog(AppStrings.getInstance().viewResultsTitle, AppStrings.getInstance().viewResultsMessage, AppStrings.getInstance().viewResultsLabel, view);
        } else if (action.equals(AppStrings.getInstance().viewResultsTitle)) {
            this.startActivity(new Intent(RecoveryApp.getInstance().currentActivity, Activity_VideoGallery.class));
        }
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here because it needs the host activity, which getActivity() does not return
        // before the fragment is attached.
        this.interstitialAd = new InterstitialAd(this.getActivity());
        this.interstitialAdId = (String) RecoveryApp.getInstance().appContext.getText(R.string.vr_vr_interstitialadid);
        this.interstitialAd.setAdUnitId(this.interstitialAdId);
        RecoveryApp.loadInterstitial(this.interstitialAd);
        // The listener requests a new interstitial whenever the ad is closed.
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        this.rootView = inflater.inflate(R.layout.fragment_vr, container, false);
        this.options = this.getResources().getStringArray(R.array.vr_options);
        this.adapter = new VideoRecoveryAdapter(this, this.rootView.getContext(), this.options);
        this.setListAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        this.getActivity().setTitle(AppStrings.getInstance().videoRecoveryTitle);
        try {
            this.sdCheckBox = (CheckBox) this.rootView.findViewById(R.id.vr_sdcheck);
            // The box starts unchecked on each view creation and includeSdCard is reset to match,
            // dropping any value left by CheckBoxListener on RecoveryScreen.
            this.sdCheckBox.setChecked(false);
            RecoveryApp.getInstance().includeSdCard = false;
            this.sdCheckBox.setOnClickListener(new SdCheckBoxListener(this));
        } catch (Exception e) {
            RecoveryApp.getInstance().log("VideoRecovery", AppStrings.getInstance().checkBoxError);
            e.printStackTrace();
        }
        return this.rootView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Clears this instance's child fragment manager after super.onDetach has run; a failed
        // write is logged, not rethrown.
        if (childFragmentManagerField != null) {
            try {
                childFragmentManagerField.set(this, null);
            } catch (Exception e) {
                RecoveryApp.getInstance().log("VideoRecovery", "Error setting mChildFragmentManager field");
            }
        }
    }

    @Override
    public final void onListItemClick(final ListView l, final View v, final int position, final long id) {
        // Row 0 begins recovery, row 1 does nothing, and rows 2 to 4 open instructions, gallery
        // and bin.
        if (position == 0) {
            // When isValidPath accepts storagePath the choice dialog is offered directly;
            // otherwise the storage dialog is shown first.
            if (RecoveryApp.isValidPath(RecoveryApp.getInstance().storagePath)) {
                this.showChoiceDialog(AppStrings.getInstance().videoRecoveryTitle, AppStrings.getInstance().videoRecoveryMessage, AppStrings.getInstance().dismissLabel, AppStrings.getInstance().startLabel, v);
            } else {
                String title = AppStrings.getInstance().storageDialogTitle;
                try {
                    if (RecoveryApp.getInstance().currentActivity != null) {
                        // Built inline because it needs three buttons; unlike the helper dialogs
                        // it stays cancelable, so Back closes it without any action.
                        final AlertDialog dialog = new AlertDialog.Builder(RecoveryApp.getInstance().currentActivity).create();
                        dialog.setTitle(title);
                        dialog.setMessage(AppStrings.getInstance().storageDialogMessage);
                        // Positive only closes. Neutral sends storageDialogTitle to request the
                        // default storage. Negative adds actionSuffix to use storagePath and then
                        // offer recovery.
                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, AppStrings.getInstance().dismissLabel, new EmptyListener(this));
                        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, AppStrings.getInstance().chooseStorageLabel, new ActionListener(this, title, v));
                        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, AppStrings.getInstance().useStorageLabel, new SuffixConfirmListener(this, title, v));
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (position != 1) {
            if (position == 2) {
                RecoveryApp.getInstance().showQuickInstructions();
            } else if (position == 3) {
                // The notice appears only for a valid storagePath, but the gallery activity below
                // starts either way.
                if (RecoveryApp.isValidPath(RecoveryApp.getInstance().storagePath)) {
                    this.showConfirmDialog(AppStrings.getInstance().galleryNoticeTitle, AppStrings.getInstance().galleryNoticeMessage, AppStrings.getInstance().infoText, v);
                }
                this.startActivity(new Intent(RecoveryApp.getInstance().currentActivity, Activity_VideoGallery.class));
            } else if (position == 4) {
                // binConfirmLabel sits on the positive button, which sends binTitle; dismissLabel
                // goes on the neutral one.
                this.showChoiceDialog(AppStrings.getInstance().binTitle, AppStrings.getInstance().binMessage, AppStrings.getInstance().binConfirmLabel, AppStrings.getInstance().dismissLabel, v);
            }
        }
    }
}
