/*
 * Stores manifest messages in the message table and returns those of a given type that are active
 * at the current time, together with their display history. addItemValues and createItem convert
 * between ManifestMessage and rows: from and to become epoch milliseconds, and the action list is
 * kept as JSON through Gson. getActiveMessages queries by type and time window, closes its cursor,
 * then hands the result to a MessageHistoryTable on the same database provider to attach each
 * message's history.
 */
package de.rendavia.mticket.peer.manifest;

import de.rendavia.gson.StringBuilders;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.QueryHelper;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.DatabaseTable;
import de.rendavia.mticket.model.manifest.ManifestMessage;
import de.rendavia.mticket.model.manifest.MessageAction;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageTable extends DatabaseTable {
    /**
     * Gson needs this captured generic type to rebuild the actions JSON as an ArrayList of
     * MessageAction rather than a list of generic maps.
     */
    private static final Type actionsType = new TypeToken<ArrayList<MessageAction>>() {
    }.getType();

    public enum MessageColumn {
        ID("id"),
        FROM("from"),
        TO("to"),
        TYPE("type"),
        INTERVAL("interval"),
        TITLE("title"),
        CONTENT("content"),
        ACTIONS("actions");
        
        public String columnName;

        private MessageColumn(String columnName2) {
            this.columnName = columnName2;
        }
    }

    public MessageTable(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    @Override
    public String getTableName() {
        return "message";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return "id";
    }

    @Override
    public ContentValues addItemValues(ContentValues values, Object model) {
        ManifestMessage message = (ManifestMessage) model;
        values.put(MessageColumn.ID.columnName, message.getId());
        if (message.getFrom() != null) {
            // from and to are SQL keywords, so their names are wrapped in double quotes here and
            // in the query of getActiveMessages; a null date is skipped and its column gets no
            // value.
            values.put(QueryHelper.buildString(StringBuilders.newStringBuilder("\""), MessageColumn.FROM.columnName, "\""), Long.valueOf(message.getFrom().getTime()));
        }
        if (message.getTo() != null) {
            values.put(QueryHelper.buildString(StringBuilders.newStringBuilder("\""), MessageColumn.TO.columnName, "\""), Long.valueOf(message.getTo().getTime()));
        }
        values.put(MessageColumn.TYPE.columnName, message.getType());
        values.put(MessageColumn.INTERVAL.columnName, message.getInterval());
        values.put(MessageColumn.TITLE.columnName, message.getTitle());
        values.put(MessageColumn.CONTENT.columnName, message.getContent());
        // The whole action list is stored as one JSON string and parsed back with actionsType in
        // createItem.
        values.put(MessageColumn.ACTIONS.columnName, GsonProvider.getGson().toJson(message.getActions()));
        return values;
    }

    @Override
    public ManifestMessage createItem(Cursor cursor) {
        ManifestMessage message = new ManifestMessage();
        message.setId(cursor.getString(cursor.getColumnIndex(MessageColumn.ID.columnName)));
        if (!cursor.isNull(cursor.getColumnIndex(MessageColumn.FROM.columnName))) {
            message.setFrom(new Date(cursor.getLong(cursor.getColumnIndex(MessageColumn.FROM.columnName))));
        } else {
            // Setting null explicitly keeps a missing bound from becoming the 0 that getLong would
            // return for a null column.
            message.setFrom((Date) null);
        }
        if (!cursor.isNull(cursor.getColumnIndex(MessageColumn.TO.columnName))) {
            message.setTo(new Date(cursor.getLong(cursor.getColumnIndex(MessageColumn.TO.columnName))));
        } else {
            message.setTo((Date) null);
        }
        message.setType(cursor.getString(cursor.getColumnIndex(MessageColumn.TYPE.columnName)));
        message.setInterval(cursor.getString(cursor.getColumnIndex(MessageColumn.INTERVAL.columnName)));
        message.setTitle(cursor.getString(cursor.getColumnIndex(MessageColumn.TITLE.columnName)));
        message.setContent(cursor.getString(cursor.getColumnIndex(MessageColumn.CONTENT.columnName)));
        message.setActions((List) GsonProvider.getGson().fromJson(cursor.getString(cursor.getColumnIndex(MessageColumn.ACTIONS.columnName)), actionsType));
        return message;
    }

    public List<ManifestMessage> getActiveMessages(String type) {
        // A null type returns an empty list without touching the database.
        if (type == null) {
            return new ArrayList();
        }
        long now = TimeUtils.getCurrentTime();
        // The current time is bound twice after the type, once for the from bound and once for the
        // to bound.
        String[] whereArgs = {type, String.valueOf(now), String.valueOf(now)};
        // Selects messages of the type whose window contains now, with both ends inclusive and a
        // null end meaning unbounded. With now = 1000, a message with from 500 and no to matches,
        // while one with from 1500 or with to 900 does not.
        StringBuilder where = new StringBuilder(QueryHelper.buildString(new StringBuilder().append(MessageColumn.TYPE.columnName).append(" = ? AND (\"").append(MessageColumn.FROM.columnName).append("\" IS NULL OR \"").append(MessageColumn.FROM.columnName).append("\" <= ? ) AND (\"").append(MessageColumn.TO.columnName).append("\" IS NULL OR \""), MessageColumn.TO.columnName, "\" >= ? )"));
        List<ManifestMessage> messages = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("message", null, where.toString(), whereArgs, null, null, null, null);
            while (cursor.moveToNext()) {
                messages.add(createItem(cursor));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // History is attached only after the cursor is closed, through a second table object on
        // the same provider, which issues one more query per message.
        new MessageHistoryTable(super.databaseProvider).attachHistory(messages);
        return messages;
    }
}
