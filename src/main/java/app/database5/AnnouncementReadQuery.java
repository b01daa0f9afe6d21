/*
 * Runs a Room query built by AnnouncementReadDao and maps each result row to an AnnouncementRead.
 * Room's coroutine flow calls call() each time the observed table changes, and call() delegates to
 * runQuery(). runQuery opens a cursor on the DAO's database, reads six columns by name and returns
 * a list in cursor order. The DAO's shared date converter turns the stored text of the three date
 * columns into OffsetDateTime values. Both type branches run the same steps, so the type value
 * does not change the result.
 */
package app.database5;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.zenbetro.info.repositories.database.converter.OffsetDateTimeConverter;
import de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AnnouncementReadQuery implements Callable {
    public final int type;
    public final RoomSQLiteQuery statement;
    /**
     * Supplies both the database the cursor is opened on and the converter used for the date
     * columns.
     */
    public final AnnouncementReadDao dao;

    public AnnouncementReadQuery(AnnouncementReadDao announcementReadDao, RoomSQLiteQuery roomSQLiteQuery, int type) {
        this.type = type;
        this.dao = announcementReadDao;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Column indices are looked up by name once before the loop, so the column order of the query
     * does not matter. A missing column throws before any row is read. An empty result yields an
     * empty list, not null.
     */
    public final ArrayList runQuery() {
        switch (this.type) {
            case 0: {
                RoomDatabase roomDatabase = this.dao.database;
                OffsetDateTimeConverter offsetDateTimeConverter = this.dao.dateConverter;
                // false leaves the cursor uncopied, and null passes no cancellation signal.
                Cursor cursor = DBUtil.query(roomDatabase, this.statement, false, null);
                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_uid");
                    int privarelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_privarel_id");
                    int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_version");
                    int beginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_time_range_begin");
                    int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_time_range_end");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_last_modified");
                    // getCount sizes the list up front, so it does not grow while rows are added.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long uid = cursor.getLong(uidIndex);
                        String privarelId = cursor.getString(privarelIdIndex);
                        // SQL NULL is checked before reading because getInt could return 0 for it.
                        // That would be indistinguishable from a stored version 0.
                        Integer version = cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex));
                        // For SQL NULL each date column passes null to the converter, so the
                        // converter decides what an absent timestamp becomes.
                        OffsetDateTime begin = offsetDateTimeConverter.from(cursor.isNull(beginIndex) ? null : cursor.getString(beginIndex));
                        arrayList.add(new AnnouncementRead(uid, privarelId, version, begin, offsetDateTimeConverter.from(cursor.isNull(endIndex) ? null : cursor.getString(endIndex)), offsetDateTimeConverter.from(cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex))));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or a
                    // conversion throws.
                    cursor.close();
                }
            }
            default: {
                RoomDatabase roomDatabase = this.dao.database;
                OffsetDateTimeConverter offsetDateTimeConverter = this.dao.dateConverter;
                Cursor cursor = DBUtil.query(roomDatabase, this.statement, false, null);
                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_uid");
                    int privarelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_privarel_id");
                    int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_version");
                    int beginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_time_range_begin");
                    int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_time_range_end");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_read_last_modified");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long uid = cursor.getLong(uidIndex);
                        String privarelId = cursor.getString(privarelIdIndex);
                        Integer version = cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex));
                        OffsetDateTime begin = offsetDateTimeConverter.from(cursor.isNull(beginIndex) ? null : cursor.getString(beginIndex));
                        arrayList.add(new AnnouncementRead(uid, privarelId, version, begin, offsetDateTimeConverter.from(cursor.isNull(endIndex) ? null : cursor.getString(endIndex)), offsetDateTimeConverter.from(cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                return runQuery();
            default:
                return runQuery();
        }
    }

    @Override
    public final void finalize() {
        switch (this.type) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
