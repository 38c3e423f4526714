/*
 * Filename filter that keeps names ending in a dot plus the given extension, matched
 * case-sensitively: for mp4, clip.mp4 passes, but clip.MP4 and a bare mp4 do not.
 */
package test.photo.recovery;

import java.io.File;
import java.io.FilenameFilter;

final class ExtensionFilter implements FilenameFilter {

    final Activity_VideoGallery activity;

    final String extension;

    ExtensionFilter(Activity_VideoGallery activity, String extension) {
        this.activity = activity;
        this.extension = extension;
    }

    @Override
    public final boolean accept(File dir, String name) {

        return name.endsWith("." + extension);

    }

}
