package app.core.utils.logging;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

/**
 * The log of the app's server requests for the debug screens: each request is an entry named by
 * the time it was made ("yyyyMMdd-HHmmss-SSS"), with the request (url, time, body) and the
 * response (status, duration, body). Kept only while the configuration says REQUEST_LOGGING.
 */
public abstract class LogManager {

    public static LogManager instance = new DefaultLogManager();

    /** Adds an entry (when logging is on); its timestamp, or null. */
    @Nullable
    public abstract String logRequest(Context context, String url, String request, @Nullable String response,
                                      String status, long startedMillis);

    /** The timestamps of the kept entries, newest first. */
    public abstract List<String> getLogTimestamps(Context context);

    /** The file of one part of an entry (suffix e.g. "_REQ_INFO.txt"). */
    public abstract File getLogFile(Context context, String timestamp, String suffix);
}
