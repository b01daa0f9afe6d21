/*
 * Stores a log entry as one row of the log table: its time in milliseconds, its type and the whole
 * entry serialized as JSON by the shared Gson.
 */
package de.rendavia.mticket.peer;

import android.content.ContentValues;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.log.LogEntry;

/**
 * Writes entries to the library's log book (table log), which the log service sends to the shop.
 */
public class DatabaseLogWriter {

    private final DatabaseProvider databaseProvider;

    public DatabaseLogWriter(DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public long write(LogEntry entry) {
        // Stamps an entry that has none, so the time column can be filled; insert returns the new
        // row id, or -1 when the insert fails.
        if (entry.getTimestamp() == null) {
            entry.setTimestamp();
        }
        ContentValues values = new ContentValues();
        values.put("time", entry.getTimestamp().getTime());
        values.put("type", entry.getType());
        values.put("data", GsonProvider.getGson().toJson(entry));
        return databaseProvider.getWritableDatabase().insert("log", null, values);
    }
}
