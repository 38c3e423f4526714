package test.photo.recovery;

import java.io.File;

/**
 * Simple runnable that deletes a file at the specified location.
 */

final class FileDeleteTask implements Runnable {

    private final File file;

    private FileDeleteTask(File file) {

        this.file = file;

    }

    /**
     * The byte argument is ignored. It only reaches the private constructor.
     */
    FileDeleteTask(File file, byte unused) {

        this(file);

    }

    @Override
    public final void run() {

        // A failed delete returns false without logging. Only thrown exceptions reach the log.
        try {

            // delete file
            file.delete();

        } catch (Exception e) {

            RecoveryApp.getInstance().log("Adapter_VideoGallery", "DeleteFile Exception: " + e.toString()); // error

        }

    }

}
