/*
 * Writes each message to the Android log and appends a timestamped copy to an in-memory buffer of
 * at most MAX_LINES lines, which getLines returns as a snapshot.
 */
package lib.core.util.logging;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's log: writes to the system log and keeps the latest lines for the debug screen.
 */
public class Logger {

    public static final int MAX_LINES = 500;

    private final ArrayDeque<String> lines = new ArrayDeque<>();

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
        // A new SimpleDateFormat is made on each call because that class is not thread-safe; the
        // priority minus VERBOSE, clamped to 0..5, picks the letter, e.g. WARN gives W.
        String line = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT).format(new Date())
                + " " + "VDIWEA".charAt(Math.max(0, Math.min(5, priority - Log.VERBOSE))) + "/" + tag + ": " + message;
        synchronized (lines) {
            // At the cap the oldest line is dropped first, so the buffer stays at MAX_LINES.
            if (lines.size() == MAX_LINES) {
                lines.removeFirst();
            }
            lines.addLast(line);
        }
    }

    public void i(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public void w(String tag, String message) {
        log(Log.WARN, tag, message);
    }

    public void e(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    /** The kept lines, oldest first. */
    public List<String> getLines() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }
}
