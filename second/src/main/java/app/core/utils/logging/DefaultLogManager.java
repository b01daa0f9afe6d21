/*
 * Writes each request and response as four text files under one timestamp key, and lists, finds
 * and reads those entries again. An entry exists when its REQ_INFO file exists: getLogTimestamps
 * lists only names with that suffix, and logRequest checks it to pick an unused key. After each
 * write, entries past the limit are deleted, oldest first.
 */
package app.core.utils.logging;

import android.content.Context;

import androidx.annotation.Nullable;

import app.core.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The request log in the app's files ("request_logs"): per entry the files &lt;timestamp&gt;_REQ_INFO.txt,
 * _REQ.txt, _RES_INFO.txt and _RES.txt; the newest {@link #MAX_ENTRIES} entries are kept.
 */
public class DefaultLogManager extends LogManager {

    public static final int MAX_ENTRIES = 50;
    /**
     * The order of the suffixes matches the parts array in logRequest and the LogEntry arguments
     * in read.
     */
    public static final String[] SUFFIXES = {"_REQ_INFO.txt", "_REQ.txt", "_RES_INFO.txt", "_RES.txt"};

    private static File directory(Context context) {
        return new File(context.getFilesDir(), "request_logs");
    }

    public static boolean isEnabled() {
        return AppConfig.instance != null && AppConfig.instance.getBoolean("REQUEST_LOGGING", false);
    }

    @Nullable
    @Override
    public synchronized String logRequest(Context context, String url, String request, @Nullable String response,
                                          String status, long startedMillis) {
        // Returns null when logging is off, the folder cannot be made or a write fails; otherwise
        // it returns the new entry's key.
        if (!isEnabled()) {
            return null;
        }
        File dir = directory(context);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // The fixed-width pattern with Locale.ROOT digits makes names sort by start time when
        // compared as strings.
        String timestamp = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.ROOT).format(new Date(startedMillis));
        // Requests started in the same millisecond get different keys: "-123" becomes "-123x",
        // then "-123xx".
        while (getLogFile(context, timestamp, SUFFIXES[0]).exists()) {
            timestamp = timestamp + "x";
        }
        // The duration runs from startedMillis until this entry is built, so it includes any time
        // spent before logging.
        String[] parts = {
                "URL: " + url + "\nTime: " + new Date(startedMillis),
                request,
                "Status: " + status + "\nDuration: " + (System.currentTimeMillis() - startedMillis) + " ms",
                response != null ? response : ""};
        try {
            for (int i = 0; i < SUFFIXES.length; i++) {
                Files.write(getLogFile(context, timestamp, SUFFIXES[i]).toPath(), parts[i].getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // On a write error, no old entries are deleted.
            return null;
        }
        // Keys come newest first, so index MAX_ENTRIES onward holds the oldest. With 53 entries,
        // the last 3 lose all four files.
        List<String> kept = getLogTimestamps(context);
        for (int i = MAX_ENTRIES; i < kept.size(); i++) {
            for (String suffix : SUFFIXES) {
                getLogFile(context, kept.get(i), suffix).delete();
            }
        }
        return timestamp;
    }

    @Override
    public List<String> getLogTimestamps(Context context) {
        List<String> timestamps = new ArrayList<>();
        String[] names = directory(context).list();
        // list() gives null when the folder does not exist, which gives an empty list here.
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(SUFFIXES[0])) {
                    timestamps.add(name.substring(0, name.length() - SUFFIXES[0].length()));
                }
            }
        }
        // Reverse string order is newest first because of the fixed-width pattern; "-123x" comes
        // before "-123".
        Collections.sort(timestamps, Collections.reverseOrder());
        return timestamps;
    }

    @Override
    public File getLogFile(Context context, String timestamp, String suffix) {
        return new File(directory(context), timestamp + suffix);
    }

    /** The entry of a timestamp, read from its files (missing parts are empty). */
    public LogEntry read(Context context, String timestamp) {
        String[] parts = new String[SUFFIXES.length];
        for (int i = 0; i < SUFFIXES.length; i++) {
            try {
                // An IOException on one file only empties that part; the other files are still
                // read.
                parts[i] = new String(Files.readAllBytes(getLogFile(context, timestamp, SUFFIXES[i]).toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                parts[i] = "";
            }
        }
        return new LogEntry(timestamp, parts[0], parts[1], parts[2], parts[3]);
    }
}
