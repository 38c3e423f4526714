/*
 * Accepts a file name when it ends with "." plus the stored extension, compared case-sensitively:
 * with "mp4", "clip.mp4" passes but "clip.MP4" and "mp4" do not.
 */
package test.photo.recovery;

import java.io.File;
import java.io.FilenameFilter;

final class RecoveryExtensionFilter implements FilenameFilter {
    final RecoveryApp owner;
    final String extension;

    RecoveryExtensionFilter(final RecoveryApp owner, final String extension) {
        this.owner = owner;
        this.extension = extension;
    }

    @Override
    public final boolean accept(final File dir, final String name) {
        return name.endsWith("." + this.extension);
    }
}
