/*
 * Reads bookmarked_connections_tooltip rows into BookmarkedConnectionsTooltip objects for the
 * dao's Flows. The dao hands over a RoomSQLiteQuery that is already bound. The Flow may call
 * call() again after each table change, so the same query is reused across runs and released only
 * when the task is finalized. Both kinds read rows the same way; only the query decides which rows
 * come back.
 */
package app.tooltip;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.zenbetro.info.repositories.database.entity.tooltip.BookmarkedConnectionsTooltip;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TooltipQueryTask implements Callable {
    public final int kind;
    public final TooltipDao dao;
    /**
     * This task owns the query from construction until finalize. It must not be released earlier,
     * because repeated calls execute it again.
     */
    public final RoomSQLiteQuery query;

    public TooltipQueryTask(TooltipDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Object result;
        switch(this.kind) {
            case 0:
                result = this.queryTooltips();
                break;
            default:
                result = this.queryTooltips();
        }

        return result;
    }

    /**
     * Each call opens a fresh cursor, so the method can run many times on the same task.
     */
    public final ArrayList queryTooltips() {
        switch(this.kind) {
            case 0: {
                // Passing false for maybeCopy reads the cursor directly, and no cancellation
                // signal is given.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                ArrayList list;

                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws IllegalArgumentException before any row is read.
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked_connections_tooltip_uid");
                    int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked_connections_tooltip_hash");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked_connections_tooltip_date");
                    // The list is sized to the row count up front; e.g. 3 rows give a capacity of
                    // 3.
                    list = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        int uid = cursor.getInt(uidIndex);
                        int hash = cursor.getInt(hashIndex);
                        // A NULL date cell is passed to the converter as null instead of being
                        // read as a string.
                        String dateText = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        LocalDateTime date = this.dao.dateConverter.toDateTime(dateText);
                        // The date column must hold a value the converter accepts. The first row
                        // where it yields null ends the whole read with IllegalStateException, and
                        // no partial list is returned.
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }

                        list.add(new BookmarkedConnectionsTooltip(uid, hash, date));
                    }
                } finally {
                    // Closing in finally releases the cursor both on normal exit and on any
                    // exception above.
                    cursor.close();
                }
                return list;
            }
            default: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                ArrayList list;

                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked_connections_tooltip_uid");
                    int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked_connections_tooltip_hash");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked_connections_tooltip_date");
                    list = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        int uid = cursor.getInt(uidIndex);
                        int hash = cursor.getInt(hashIndex);
                        String dateText = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        LocalDateTime date = this.dao.dateConverter.toDateTime(dateText);
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }

                        list.add(new BookmarkedConnectionsTooltip(uid, hash, date));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }

    @Override
    public final void finalize() {
        RoomSQLiteQuery query;
        switch(this.kind) {
            case 0:
                query = this.query;
                query.release();
                break;
            default:
                query = this.query;
                query.release();
        }

    }
}
