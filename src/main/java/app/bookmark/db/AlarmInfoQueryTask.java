/*
 * Runs one Room query against the alarm DAO's database and maps the cursor. Which mapping it uses
 * depends on kind. With kind 0 it reads the first column of the first row as a boolean, as an
 * EXISTS check would give. Any other kind reads every row into
 * BookmarkedConnectionNotificationAlarmInfo objects, turning the time text back into a
 * LocalDateTime through the DAO's DateTimeConverter. Kind 0 releases its query as soon as it has
 * been read once. The list path keeps the query bound so an observing Flow can run call again, and
 * releases it in finalize only when kind is 1.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AlarmInfoQueryTask implements Callable {
    // 0 checks the first column of the first row, any other value loads all alarm infos
    public final int kind;
    /**
     * Bound query handed over by the DAO; this task owns its release, either at the end of call
     * for kind 0 or in finalize for kind 1.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Gives access to the database to query and to the converter the list path needs.
     */
    public final BookmarkedConnectionNotificationAlarmDao dao;

    public AlarmInfoQueryTask(BookmarkedConnectionNotificationAlarmDao bookmarkedConnectionNotificationAlarmDao, RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.dao = bookmarkedConnectionNotificationAlarmDao;
        this.statement = query;
    }

    /**
     * Each call opens a new cursor on the same bound statement, so the list path returns a fresh
     * snapshot every time it runs.
     */
    @Override
    public final Object call() {
        boolean z;
        boolean z2;
        int i2 = this.kind;
        RoomSQLiteQuery statement = this.statement;
        BookmarkedConnectionNotificationAlarmDao bookmarkedConnectionNotificationAlarmDao = this.dao;
        switch (i2) {
            case 0:
                // The query runs with no cancellation signal, and the cursor is read directly on
                // this thread.
                Cursor cursor = DBUtil.query(bookmarkedConnectionNotificationAlarmDao.database, statement, false, null);
                try {
                    // An empty result and a 0 in the column both yield false. For example, SELECT
                    // EXISTS returning 1 gives true and returning 0 gives false.
                    if (cursor.moveToFirst()) {
                        if (cursor.getInt(0) != 0) {
                            z = true;
                            return Boolean.valueOf(z);
                        }
                    }
                    z = false;
                    return Boolean.valueOf(z);
                } finally {
                    // Release comes after close because the query is used only once here; once
                    // released it must not be bound or run again.
                    cursor.close();
                    statement.release();
                }
            default:
                Cursor listCursor = DBUtil.query(bookmarkedConnectionNotificationAlarmDao.database, statement, false, null);
                try {
                    // Each column is looked up by name and throws if it is missing, so a changed
                    // table layout fails at once instead of reading the wrong column.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(listCursor, "bookmarked_connection_notification_alarm_info_planned_data_hash");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(listCursor, "bookmarked_connection_notification_alarm_info_step_start_or_dest_time");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(listCursor, "bookmarked_connection_notification_alarm_info_alarm_triggered");
                    // The list is sized to the row count; an empty table returns an empty list.
                    ArrayList arrayList = new ArrayList(listCursor.getCount());
                    while (listCursor.moveToNext()) {
                        int i3 = listCursor.getInt(columnIndexOrThrow);
                        // A NULL time column is passed to the converter as null rather than
                        // skipped.
                        String string = listCursor.isNull(columnIndexOrThrow2) ? null : listCursor.getString(columnIndexOrThrow2);
                        LocalDateTime stepTime = bookmarkedConnectionNotificationAlarmDao.dateTimeConverter.toLocalDateTime(string);
                        // The entity needs a non-null time, so if the converter returns null, one
                        // bad row makes the whole load fail with this exception.
                        if (stepTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // Any non-zero integer counts as triggered, matching the 1 or 0 written by
                        // AlarmInfoWriteAdapter.
                        if (listCursor.getInt(columnIndexOrThrow3) != 0) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                        arrayList.add(new BookmarkedConnectionNotificationAlarmInfo(i3, stepTime, z2));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays bound for the next run and
                    // is released in finalize.
                    listCursor.close();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only kind 1 releases the query here, because kind 0 has already released it inside call;
        // every other kind falls back to the default finalize.
        if (this.kind != 1) {
            super.finalize();
        } else {
            this.statement.release();
        }
    }
}
