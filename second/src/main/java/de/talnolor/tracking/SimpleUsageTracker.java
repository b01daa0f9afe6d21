/*
 * Writes every tracking call to Logcat at info level under the TRACKING tag. Session and identity
 * callbacks log a fixed line. Events and screens go through logEntry, with a prefix naming the
 * call type.
 */
package de.talnolor.tracking;

import android.util.Log;

import de.talnolor.tracking.data.TrackingEntry;
import de.talnolor.tracking.data.TrackingParam;

/**
 * Simplest possible implementation - simply logs calls to Logcat.
 * <p>
 * Useful to track stuff during development.
 */
public class SimpleUsageTracker implements UsageTracker {

    private final static String TAG = "TRACKING";

    @Override
    public void endSession() {
        Log.i(TAG, "SESSION END");
    }

    @Override
    public void startSession(TrackingEntry entry) {
        Log.i(TAG, "SESSION START");
    }

    @Override
    public void updateIdentity() {
        Log.i(TAG, "ID UPDATED");
    }

    @Override
    public void trackEvent(TrackingEntry entry) {
        logEntry("EVENT: ", entry);
    }

    @Override
    public void trackScreen(TrackingEntry entry) {
        logEntry("SCREEN: ", entry);
    }

    /**
     * Builds one multi-line message: the type prefix and the entry name on the first line, then
     * one tab-indented "name: value" line per parameter. For example, an event "buy" with price 3
     * gives "EVENT: buy\n\tprice: 3\n".
     */
    public final void logEntry(String type, TrackingEntry entry) {
        StringBuilder builder = new StringBuilder(type);
        builder.append(entry.getName()).append("\n");

        for (TrackingParam param : entry.getParams()) {
            builder.append("\t").append(param.getName()).append(": ").append(param.getValue()).append("\n");
        }

        Log.i(TAG, builder.toString());
    }
}
