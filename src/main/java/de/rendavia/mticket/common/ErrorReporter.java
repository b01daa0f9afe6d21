package de.rendavia.mticket.common;

import android.content.Context;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.KeyValue;
import de.rendavia.mticket.model.log.LogEntry;
import de.rendavia.mticket.peer.DatabaseLogWriter;

/**
 * Errors the library keeps in its log book (sent to the shop by the log service).
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /**
     * An error entry about the object with the id.
     */
    public static LogEntry createEntry(String id, String message) {
        LogEntry entry = new LogEntry();
        entry.setType("error");
        entry.setMessage(message);
        if (id != null && !id.isEmpty()) {
            entry.addParameter(new KeyValue("id", id));
        }
        entry.setTimestamp();
        return entry;
    }

    public static LogEntry build(String id, String message) {
        return createEntry(id, message);
    }

    public static void record(Context context, LogEntry entry) {
        LogCat.w("ErrorReporter", entry.getType() + ": " + entry.getMessage());
        new DatabaseLogWriter(DatabaseProvider.getInstance(context)).write(entry);
    }

    public static void report(Context context, LogEntry entry) {
        record(context, entry);
    }
}
