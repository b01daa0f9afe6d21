/*
 * Thin wrappers over android.util.Log at verbose, info, warning and error level. Each message goes
 * through String.valueOf, so a null message is logged as the text "null".
 */
package de.rendavia.mticket.common;

import android.util.Log;

/**
 * The shop library's log: each call goes to android.util.Log under the given tag.
 */
public final class LogCat {

    private LogCat() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Uses the throwable's own text as the message and lets Log append its stack trace.
     */
    public static void stackTrace(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void stackTrace(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
