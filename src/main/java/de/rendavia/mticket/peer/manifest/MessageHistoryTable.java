/*
 * Keeps per-message display history (when a message was last shown or cancelled, in which session,
 * and whether it should never show again) in the message_history table, keyed by the message id.
 * addItemValues and createItem convert between MessageHistory and rows, storing dates as epoch
 * milliseconds and the flag as 1 or 0. attachHistory loads the stored history for a list of
 * messages, and deleteOrphanedHistory removes history whose id no longer appears in the message
 * table.
 */
package de.rendavia.mticket.peer.manifest;

import de.rendavia.gson.StringBuilders;

import android.content.ContentValues;
import android.database.Cursor;

import de.rendavia.mticket.QueryHelper;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.DatabaseTable;
import de.rendavia.mticket.model.manifest.ManifestMessage;
import de.rendavia.mticket.model.manifest.MessageHistory;


import java.util.Date;
import java.util.List;

public class MessageHistoryTable extends DatabaseTable {

    public enum MessageHistoryColumn {
        ID("id"),
        LAST_SHOWN_DATE("lastShownDate"),
        LAST_SHOWN_SESSION_ID("lastShownSessionId"),
        LAST_CANCEL_DATE("lastCancelDate"),
        LAST_CANCEL_SESSION_ID("lastCancelSessionId"),
        NEVER_SHOW_AGAIN("neverShowAgain");
        
        public String columnName;

        private MessageHistoryColumn(String columnName2) {
            this.columnName = columnName2;
        }
    }

    public MessageHistoryTable(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    @Override
    public String getTableName() {
        return "message_history";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return "id";
    }

    @Override
    public ContentValues addItemValues(ContentValues values, Object model) {
        MessageHistory messageHistory = (MessageHistory) model;
        values.put(MessageHistoryColumn.ID.columnName, messageHistory.getId());
        // A null date is left out of the values instead of being written as a number; createItem
        // checks isNull on read, so such a date is not turned into a Date.
        if (messageHistory.getLastShownDate() != null) {
            values.put(MessageHistoryColumn.LAST_SHOWN_DATE.columnName, Long.valueOf(messageHistory.getLastShownDate().getTime()));
        }
        values.put(MessageHistoryColumn.LAST_SHOWN_SESSION_ID.columnName, messageHistory.getLastShownSessionId());
        if (messageHistory.getLastCancelDate() != null) {
            values.put(MessageHistoryColumn.LAST_CANCEL_DATE.columnName, Long.valueOf(messageHistory.getLastCancelDate().getTime()));
        }
        values.put(MessageHistoryColumn.LAST_CANCEL_SESSION_ID.columnName, messageHistory.getLastCancelSessionId());
        // The flag is stored as 1 or 0, and createItem treats only 1 as true, so any other stored
        // value reads back as false.
        values.put(MessageHistoryColumn.NEVER_SHOW_AGAIN.columnName, Integer.valueOf(messageHistory.isNeverShowAgain() ? 1 : 0));
        return values;
    }

    public int deleteOrphanedHistory() {
        // Removes history rows whose id has no row in the message table, using MessageTable's id
        // column in the subquery.
        String orphanedHistorySql = StringBuilders.newStringBuilder("DELETE FROM message_history WHERE ").append(MessageHistoryColumn.ID).append(" NOT IN (SELECT ").append(MessageTable.MessageColumn.ID).append(" FROM ").append("message").append(")").toString();
        Cursor cursor = null;
        int count;
        try {
            // the statement only runs once the cursor is evaluated by getCount()
            cursor = database.rawQuery(orphanedHistorySql, null);
            count = cursor.getCount();
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return count;
    }

    @Override
    public MessageHistory createItem(Cursor cursor) {
        MessageHistory history = new MessageHistory();
        history.setId(cursor.getString(cursor.getColumnIndex(MessageHistoryColumn.ID.columnName)));
        // A date is restored only when its column is non-null; otherwise the field keeps whatever
        // a new MessageHistory holds.
        if (!cursor.isNull(cursor.getColumnIndex(MessageHistoryColumn.LAST_SHOWN_DATE.columnName))) {
            history.setLastShownDate(new Date(cursor.getLong(cursor.getColumnIndex(MessageHistoryColumn.LAST_SHOWN_DATE.columnName))));
        }
        history.setLastShownSessionId(cursor.getString(cursor.getColumnIndex(MessageHistoryColumn.LAST_SHOWN_SESSION_ID.columnName)));
        if (!cursor.isNull(cursor.getColumnIndex(MessageHistoryColumn.LAST_CANCEL_DATE.columnName))) {
            history.setLastCancelDate(new Date(cursor.getLong(cursor.getColumnIndex(MessageHistoryColumn.LAST_CANCEL_DATE.columnName))));
        }
        history.setLastCancelSessionId(cursor.getString(cursor.getColumnIndex(MessageHistoryColumn.LAST_CANCEL_SESSION_ID.columnName)));
        history.setNeverShowAgain(cursor.getInt(cursor.getColumnIndex(MessageHistoryColumn.NEVER_SHOW_AGAIN.columnName)) == 1);
        return history;
    }

    /**
     * Runs one query per message and sets the matching row as that message's history; messages
     * without a row are left untouched, and an empty list runs no query. Since id is the primary
     * key, at most one row can match each message.
     */
    public void attachHistory(List<ManifestMessage> activeMessages) {
        // The clause is built once and reused; only the bound id changes from message to message.
        String where = QueryHelper.buildString(new StringBuilder(), MessageHistoryColumn.ID.columnName, " = ?");
        for (ManifestMessage message : activeMessages) {
            String[] whereArgs = {message.getId()};
            Cursor cursor = database.query("message_history", null, where, whereArgs, null, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    message.setHistory(createItem(cursor));
                }
            } finally {
                cursor.close();
            }
        }
    }
}
