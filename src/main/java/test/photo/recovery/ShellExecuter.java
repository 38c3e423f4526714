package test.photo.recovery;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class ShellExecuter {
    public static ArrayList runCommandListFiles(final String command) {
        final ArrayList list = new ArrayList();
        try {
            // exec splits the command on whitespace without a shell, so pipes and globs are not
            // interpreted.
            final Process process = Runtime.getRuntime().exec(command);
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                RecoveryApp.getInstance().log("ShellExecuter", line);
                // "sdcard/a.jpg" becomes "/sdcard/a.jpg". A line that already starts with "/"
                // keeps a single slash.
                list.add(new File("/" + line).getAbsolutePath());
            }
            // Waited for only once the output is read: a full pipe would block the process.
            process.waitFor();
            // Closes the process's streams.
            process.destroy();
        } catch (Exception e) {
            // On any error, the lines read so far are returned, which may be an empty list.
            e.printStackTrace();
        }
        return list;
    }
}
