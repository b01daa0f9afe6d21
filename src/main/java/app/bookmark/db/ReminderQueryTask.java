/*
 * Callable that reads bookmarked_connection_reminder rows from the RoomSQLiteQuery it is given and
 * maps them into BookmarkedConnectionReminder objects for the Flows of
 * BookmarkedConnectionReminderDao. Both kinds map rows identically in separate branches, so a
 * change to the columns has to be made in both branches. call only closes its cursor and keeps the
 * query bound, so the same task can run again each time its Flow fires. The query is released only
 * in finalize.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ReminderQueryTask implements Callable {
    // both values load the reminders of the bound query
    public final int kind;
    /**
     * Query bound by the DAO; after construction this task is the only thing that releases it.
     */
    public final RoomSQLiteQuery statement;
    public final BookmarkedConnectionReminderDao dao;

    public ReminderQueryTask(BookmarkedConnectionReminderDao bookmarkedConnectionReminderDao, RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.dao = bookmarkedConnectionReminderDao;
        this.statement = query;
    }

    @Override
    public final Object call() {
        // Every call opens a new cursor, so each Flow emission reflects the table as it is at that
        // moment.
        return loadReminders();
    }

    @Override
    public final void finalize() {
        int i = this.kind;
        RoomSQLiteQuery statement = this.statement;
        switch (i) {
            case 0:
                statement.release();
                break;
            default:
                statement.release();
                break;
        }
    }

    public final ArrayList loadReminders() {
        boolean z;
        boolean z2;
        ArrayList arrayList;
        int i5 = this.kind;
        RoomSQLiteQuery statement = this.statement;
        BookmarkedConnectionReminderDao bookmarkedConnectionReminderDao = this.dao;
        switch (i5) {
            case 0:
                // The query runs with no cancellation signal, and the cursor is read on the
                // calling thread.
                Cursor cursor = DBUtil.query(bookmarkedConnectionReminderDao.database, statement, false, null);
                try {
                    // Columns are found by name and the lookup throws if one is missing, so the
                    // mapping does not depend on the SELECT * column order.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked_connection_reminder_uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked_connection_reminder_planned_data_hash");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked_connection_reminder_minutes_prior_start");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked_connection_reminder_minutes_prior_change");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked_connection_reminder_enabled");
                    arrayList = new ArrayList(cursor.getCount());
                    // moveToNext starts from before the first row; an empty result gives an empty
                    // list.
                    while (cursor.moveToNext()) {
                        int i6 = cursor.getInt(columnIndexOrThrow);
                        int i7 = cursor.getInt(columnIndexOrThrow2);
                        int i8 = cursor.getInt(columnIndexOrThrow3);
                        int i9 = cursor.getInt(columnIndexOrThrow4);
                        // Any non-zero value means enabled, matching the 1 or 0 that
                        // ReminderWriteAdapter writes.
                        if (cursor.getInt(columnIndexOrThrow5) != 0) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                        // The arguments are uid, planned data hash, minutes prior to start,
                        // minutes prior to change, and enabled, in that order.
                        arrayList.add(new BookmarkedConnectionReminder(i6, i7, i8, i9, z2));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays bound for the next run.
                    cursor.close();
                }
            default:
                // This branch duplicates case 0 column for column.
                Cursor cursor2 = DBUtil.query(bookmarkedConnectionReminderDao.database, statement, false, null);
                try {
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor2, "bookmarked_connection_reminder_uid");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor2, "bookmarked_connection_reminder_planned_data_hash");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor2, "bookmarked_connection_reminder_minutes_prior_start");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor2, "bookmarked_connection_reminder_minutes_prior_change");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor2, "bookmarked_connection_reminder_enabled");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        int i10 = cursor2.getInt(columnIndexOrThrow6);
                        int i11 = cursor2.getInt(columnIndexOrThrow7);
                        int i12 = cursor2.getInt(columnIndexOrThrow8);
                        int i13 = cursor2.getInt(columnIndexOrThrow9);
                        if (cursor2.getInt(columnIndexOrThrow10) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        arrayList2.add(new BookmarkedConnectionReminder(i10, i11, i12, i13, z));
                    }
                    return arrayList2;
                } finally {
                    // As in case 0, only the cursor is closed here and the query stays bound for
                    // the next run.
                    cursor2.close();
                }
        }
    }
}
