package de.rendavia.mticket.model.log;

import android.content.Context;
import android.os.Build;

import de.rendavia.mticket.helper.AppInfo;

/**
 * A log entry for an error or warning, with the app and device it happened on.
 */
public class ErrorLogEntry extends LogEntry {

    public enum LogLevel {
        LEVEL_INFO, LEVEL_WARNING, LEVEL_ERROR
    }

    private final LogLevel level;

    public ErrorLogEntry(LogLevel level, String message, Context context) {
        this.level = level;
        setType("error");
        setMessage(message);
        setDetails(AppInfo.getVersionName(context) + " / Android " + Build.VERSION.RELEASE + " / " + Build.MODEL);
        setTimestamp();
    }

    public LogLevel getLevel() {
        return level;
    }
}
