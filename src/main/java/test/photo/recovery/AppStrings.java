/*
 * Holds the app's user-visible texts as public final fields of one eagerly created instance.
 * Several strings also act as keys: RecoveryScreen builds its button listeners with dialog titles
 * and onDialogAction compares the action it receives against them, and pathSuffix forms the
 * storage folder path. Changing such a text changes both what is shown and what matches, so the
 * texts used as actions must stay distinct.
 */
package test.photo.recovery;

/**
 * The texts that the screens, dialogs and log lines read.
 */
public final class AppStrings {

    /**
     * Created when the class is loaded, so getInstance never returns null and needs no locking.
     */
    private static final AppStrings instance = new AppStrings();

    // titles; a dialog's title is also the action its buttons send
    public final String videoRecoveryTitle = "Video recovery";
    public final String photoRecoveryTitle = "Photo recovery";
    public final String documentRecoveryTitle = "Document recovery";
    public final String audioRecoveryTitle = "Audio recovery";
    /**
     * deepRecoveryTitle is the deep scan's dialog title and, with actionSuffix appended, the
     * action that starts it.
     */
    public final String deepRecoveryTitle = "Deep recovery";
    /**
     * As an action this title asks for a storage choice; with actionSuffix it accepts the current
     * storage folder.
     */
    public final String storageDialogTitle = "Storage folder";
    public final String galleryNoticeTitle = "Video gallery";
    /**
     * As an action binTitle only makes sure the storage folder exists.
     */
    public final String binTitle = "Recycle bin";
    /**
     * The recovery-started dialog uses this text as both its title and its button label.
     */
    public final String recoveryStartedTitle = "Recovery started";
    public final String viewResultsTitle = "View results";
    public final String progressTitle = "Please wait";
    public final String quickInstructionsTitle = "Quick instructions";
    public final String shareTitle = "Share this app";

    // marks the second button of a dialog; no title ends with it
    public final String actionSuffix = "#2";
    // the storage folder's name below the chosen storage
    public final String pathSuffix = "/RecoveredFiles";

    // messages
    public final String videoRecoveryMessage = "Search the storage for videos and copy them into the storage folder?";
    /**
     * Shared by the normal and the deep scan's choice dialog.
     */
    public final String recoveryMessage = "Search the storage for files and copy them into the storage folder?";
    public final String storageDialogMessage = "There is no storage folder yet. Choose a storage, or use the folder set now.";
    /**
     * RecoveryScreen passes this as the message of RecoveryApp's storage choice dialog.
     */
    public final String storageRequest = "Where shall the recovered files go?";
    public final String galleryNoticeMessage = "The gallery shows the recovered videos of the storage folder.";
    public final String binMessage = "Use the storage folder as the recycle bin?";
    public final String recoveryStartedMessage = "The recovery runs now. This can take a while.";
    public final String viewResultsMessage = "See the files that were recovered.";
    public final String progressMessage = "Recovering files...";
    public final String quickInstructionsText = "1. Tap a recovery and choose a storage folder.\n"
            + "2. Tap Start: the files found are copied into the storage folder.\n"
            + "3. Open the results, the gallery or the file browser to see them.";
    public final String shareText = "Recover your lost videos, photos, documents and audio with this app.";
    public final String infoText = "Tap to start";
    public final String recoveryDescription = "Searches the storage for lost files";
    public final String alternateRecoveryDescription = "Searches every folder, hidden ones too";

    // buttons and labels
    public final String dismissLabel = "Close";
    public final String startLabel = "Start";
    public final String chooseStorageLabel = "Choose storage";
    public final String useStorageLabel = "Use storage";
    public final String binConfirmLabel = "Use as bin";
    public final String viewResultsLabel = "View results";
    public final String deleteLabel = "Delete";
    public final String sizeLabel = "Size";
    public final String dateLabel = "Date";
    public final String internalStorageLabel = "Internal storage";
    public final String sdCardLabel = "SD card";
    public final String rootLabel = "Root";

    // errors
    public final String zipOpenError = "No app can open zip files";
    public final String fileOpenError = "No app can open this file";
    public final String checkBoxError = "SD card box not found";
    public final String recoveryError = "Recovery failed";
    public final String alternateRecoveryError = "Deep recovery failed";
    public final String progressSleepError = "Progress timer interrupted";
    public final String progressFinishError = "Progress timer interrupted while finishing";
    public final String extendedProgressSleepError = "Deep recovery progress timer interrupted";
    public final String extendedProgressFinishError = "Deep recovery progress timer interrupted while finishing";

    /**
     * Private, so the instance above is the only one.
     */
    private AppStrings() {
    }

    public static AppStrings getInstance() {
        return instance;
    }
}
