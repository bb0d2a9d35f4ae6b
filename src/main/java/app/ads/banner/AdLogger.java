package app.ads.banner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/** Appends the SDK's log lines, with their time, to ad_sdk.log in the app's files directory. */
public final class AdLogger {
    public static final String FILE_NAME = "ad_sdk.log";

    public static synchronized void log(String msg) {
        // Lines logged before AdSdkManager.init are dropped: no context, no files directory.
        if (AdSdkManager.context == null) {
            return;
        }
        File file = new File(AdSdkManager.context.getFilesDir(), FILE_NAME);
        // Opened in append mode; write failures are ignored.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new Date() + " " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}
