/*
 * Application object holding what the screens share: flavour flags, the activity in front, the
 * storage folder and browser paths, and the interstitial ad. It offers helpers for file kinds,
 * sizes, dates, toasts, dialogs and sharing, and runs the recovery: recoveryExtensions picks an
 * extension list from the flags, recoveryRoots picks internal storage and optionally the SD card,
 * and runRecovery or runAlternateRecovery pass each matching file to recoverFile, which copies it
 * into storagePath. onCreate sets the instance and the storage paths, so getInstance is only
 * usable after it.
 */
package test.photo.recovery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The application: the state the screens share, the flavour flags, messages, dialogs, ads, the
 * storage folder and the recovery itself.
 */
public final class RecoveryApp extends Application {

    /**
     * Lowercase and without the dot; hasExtension and RecoveryExtensionFilter each add the dot
     * when matching.
     */
    static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    static final String[] VIDEO_EXTENSIONS = {"mp4", "3gp", "mkv", "avi", "mov", "webm"};
    static final String[] ARCHIVE_EXTENSIONS = {"zip", "rar", "7z", "tar", "gz"};
    static final String[] DOCUMENT_EXTENSIONS = {"pdf", "doc", "docx", "txt", "xls", "xlsx", "ppt", "pptx"};
    static final String[] AUDIO_EXTENSIONS = {"mp3", "wav", "ogg", "m4a", "aac", "flac", "amr"};

    /**
     * Null until onCreate runs.
     */
    private static RecoveryApp instance;

    // the flavour: the video build; fullVersion is a paid unlock that the app never sets
    boolean photoRecovery = false;
    boolean videoRecovery = true;
    boolean documentRecovery = false;
    boolean audioRecovery = false;
    boolean photoBin = false;
    boolean videoBin = false;
    boolean audioBin = false;
    boolean documentBin = false;
    boolean fullVersion = false;
    boolean featureEnabled = false;
    boolean extraFeatureEnabled = false;
    boolean hideFileDetails = false;

    // the activity in front, set by each activity in onResume
    Activity currentActivity;
    /**
     * context is set with currentActivity on resume; appContext is the application context and
     * outlives every activity.
     */
    Context context;
    Context appContext;

    /**
     * defaultStorage is the external storage root; storagePath begins as that plus pathSuffix and
     * changes through selectStoragePath; requestedStorage is the base the storage dialog offers.
     */
    String defaultStorage;
    String storagePath;
    String requestedStorage;
    /**
     * currentPath is the folder the file browser lists; back presses pop pathHistory from its end.
     */
    String currentPath;
    final ArrayList pathHistory = new ArrayList();
    /**
     * Whether the scans also cover the SD card; RecoveryScreen resets it to false whenever its
     * view is built.
     */
    boolean includeSdCard;

    int clickCounter = 0;
    int clicksUntilAd = 5;
    InterstitialAd interstitialAd;

    private MainThreadToaster toaster;

    public static RecoveryApp getInstance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Stored first so everything created afterwards, and every screen, can reach the app
        // through getInstance.
        instance = this;
        appContext = getApplicationContext();
        defaultStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The storage folder path is set whether or not the folder exists yet.
        storagePath = defaultStorage + AppStrings.getInstance().pathSuffix;
        toaster = new MainThreadToaster(appContext);
        interstitialAd = new InterstitialAd(appContext);
        interstitialAd.setAdUnitId((String) getText(R.string.vr_vr_interstitialadid));
        // Loading starts at launch so the ad can be ready by the time showInterstitial checks
        // isLoaded.
        loadInterstitial(interstitialAd);
    }

    public final void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static boolean isValidPath(String path) {
        // False for null, for missing paths and for regular files.
        return path != null && new File(path).isDirectory();
    }

    private static boolean hasExtension(File file, String[] extensions) {
        // Lowercased first, so "CLIP.MP4" matches "mp4"; the dot is required, so a file named just
        // "mp4" does not.
        String name = file.getName().toLowerCase();
        for (String extension : extensions) {
            if (name.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isImage(File file) {
        return hasExtension(file, IMAGE_EXTENSIONS);
    }

    public final boolean isVideo(File file) {
        return hasExtension(file, VIDEO_EXTENSIONS);
    }

    public final boolean isArchive(File file) {
        return hasExtension(file, ARCHIVE_EXTENSIONS);
    }

    public final boolean isDocument(File file) {
        return hasExtension(file, DOCUMENT_EXTENSIONS);
    }

    public final boolean isAudio(File file) {
        return hasExtension(file, AUDIO_EXTENSIONS);
    }

    public final String getFileSize(File file) {
        long bytes = file.length();
        // Integer division truncates: 1536 bytes give "1 KB" and 5,000,000 bytes give "4 MB".
        if (bytes < 1024) {
            return bytes + " B";
        } else if (bytes < 1024 * 1024) {
            return bytes / 1024 + " KB";
        }
        return bytes / (1024 * 1024) + " MB";
    }

    public final String getFileDate(File file) {
        // Formatted in the device's default locale and time zone.
        return DateFormat.getDateTimeInstance().format(new Date(file.lastModified()));
    }

    public final void showMessage(String message) {
        // Each message starts its own thread, which passes a ToastRunnable to the toaster built on
        // the application context in onCreate.
        new PostRunnableThread(toaster, new ToastRunnable(toaster, message)).start();
    }

    public final void showQuickInstructions() {
        // Built on currentActivity, so a resumed activity must have registered itself first.
        new AlertDialog.Builder(currentActivity)
                .setTitle(AppStrings.getInstance().quickInstructionsTitle)
                .setMessage(AppStrings.getInstance().quickInstructionsText)
                .setPositiveButton(android.R.string.ok, new NoOpDialogListener(this))
                .show();
    }

    public final void share(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // title serves as the subject extra and as the chooser's heading.
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void loadInterstitial(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    public final void showInterstitial(InterstitialAd ad) {
        // An ad that has not finished loading is skipped, not waited for.
        if (ad.isLoaded()) {
            ad.show();
        }
    }

    public final void registerClick() {
        // The count is kept in VideoGalleryAdapter, not in clickCounter.
        VideoGalleryAdapter.incrementAdCounter();
    }

    /**
     * Makes path the storage folder, creating it when missing. The fragment is not used.
     */
    public final void selectStoragePath(String path, Fragment fragment) {
        // storagePath is assigned even if mkdirs fails; mkdirs also creates missing parent
        // folders.
        storagePath = path;
        new File(path).mkdirs();
    }

    /**
     * Offers requestedStorage with the storage folder's suffix, or requestedStorage itself.
     */
    public final void handleStorageRequest(String request) {
        new AlertDialog.Builder(currentActivity)
                .setTitle(AppStrings.getInstance().storageDialogTitle)
                .setMessage(request)
                .setPositiveButton(requestedStorage + AppStrings.getInstance().pathSuffix, new SuffixedPathListener(this, requestedStorage))
                .setNeutralButton(requestedStorage, new PathActionListener(this, requestedStorage))
                .setNegativeButton(android.R.string.cancel, new NoOpDialogListener(this))
                .show();
    }

    public final void handlePath(String path) {
        selectStoragePath(path, null);
    }

    /**
     * The SD card's root: the second external files folder cut before its Android folder, or null
     * when the device has no SD card.
     */
    final String sdCardRoot() {
        // getExternalFilesDirs returns the app's folder on each shared storage, primary first; a
        // later entry can be null when its volume is unavailable.
        File[] dirs = appContext.getExternalFilesDirs(null);
        if (dirs.length < 2 || dirs[1] == null) {
            return null;
        }
        String path = dirs[1].getAbsolutePath();
        int android = path.indexOf("/Android/");
        // Example: /storage/1234-ABCD/Android/data/app/files becomes /storage/1234-ABCD; a path
        // without /Android/ is returned whole.
        return android > 0 ? path.substring(0, android) : path;
    }

    private ArrayList<String> recoveryRoots() {
        // Internal storage is always scanned; the SD card only when includeSdCard is set and a
        // card is found.
        ArrayList<String> roots = new ArrayList<>();
        roots.add(defaultStorage);
        String sdCard = sdCardRoot();
        if (includeSdCard && sdCard != null) {
            roots.add(sdCard);
        }
        return roots;
    }

    /** The extensions of the flavour's kind of file. */
    private String[] recoveryExtensions() {
        // The first set flag wins, in the order photo, video, document; with none set, audio is
        // used. The default flags give VIDEO_EXTENSIONS.
        if (photoRecovery) {
            return IMAGE_EXTENSIONS;
        } else if (videoRecovery) {
            return VIDEO_EXTENSIONS;
        } else if (documentRecovery) {
            return DOCUMENT_EXTENSIONS;
        }
        return AUDIO_EXTENSIONS;
    }

    /** Copies a found file into the storage folder under its own name, unless it is there. */
    private void recoverFile(File file) {
        File storage = new File(storagePath);
        File target = new File(storage, file.getName());
        // Files already in the storage folder are skipped, so the scan does not copy that folder
        // onto itself; names already taken there are skipped too, so the first file found with a
        // name is the one kept.
        if (storage.equals(file.getParentFile()) || target.exists()) {
            return;
        }
        try {
            // Without options Files.copy fails rather than overwrite; any failure is only logged
            // and the scan goes on.
            Files.copy(file.toPath(), target.toPath());
        } catch (Exception e) {
            log("Recovery", "Unable to copy " + file + ": " + e);
        }
    }

    private void recoverFolder(File folder, String[] extensions) {
        for (String extension : extensions) {
            // The folder is listed once per extension and once more for subfolders: six video
            // extensions mean seven listings per folder.
            File[] found = folder.listFiles(new RecoveryExtensionFilter(this, extension));
            if (found != null) {
                for (File file : found) {
                    recoverFile(file);
                }
            }
        }
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                // Names starting with a dot are skipped, so hidden folders and everything below
                // them are left out.
                if (child.isDirectory() && !child.getName().startsWith(".")) {
                    recoverFolder(child, extensions);
                }
            }
        }
    }

    /**
     * The quick scan: walks the roots' folders, hidden ones left out. Returns 100 when done.
     */
    public final int runRecovery() {
        String[] extensions = recoveryExtensions();
        for (String root : recoveryRoots()) {
            recoverFolder(new File(root), extensions);
        }
        return 100;
    }

    /**
     * The deep scan: every file under the roots, hidden folders too. Returns 100 when done.
     */
    public final int runAlternateRecovery() {
        String[] extensions = recoveryExtensions();
        for (String root : recoveryRoots()) {
            // Each root's files come from a find command run through ShellExecuter, with each
            // returned item taken as a path; hasExtension ignores case, so "A.MP4" counts as mp4.
            for (Object path : ShellExecuter.runCommandListFiles("find " + root + " -type f")) {
                File file = new File((String) path);
                if (hasExtension(file, extensions)) {
                    recoverFile(file);
                }
            }
        }
        return 100;
    }
}
