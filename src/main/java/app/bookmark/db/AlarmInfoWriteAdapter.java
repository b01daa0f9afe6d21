/*
 * Fills in one of two statements for Room's EntityDeletionOrUpdateAdapter on alarm info rows. Kind
 * 0 is a delete matched on planned data hash and step time. Any other kind is an update that
 * writes all three columns of the row matched by that same pair. createQuery picks the SQL and
 * bindEntity fills its placeholders in the order they appear, so the two must change together.
 * Times are stored as text produced by the DAO's DateTimeConverter, so a row is only matched when
 * the converter yields the same text it did when the row was written.
 */
package app.bookmark.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo;

import java.time.LocalDateTime;

import datetime.DateTimeConverter;

public final class AlarmInfoWriteAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 is the delete statement, any other value the update statement
    public final int kind;
    /**
     * Gives access to the DateTimeConverter shared with the DAO and its query task.
     */
    public final BookmarkedConnectionNotificationAlarmDao dao;

    public AlarmInfoWriteAdapter(BookmarkedConnectionNotificationAlarmDao bookmarkedConnectionNotificationAlarmDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = bookmarkedConnectionNotificationAlarmDao;
    }

    /**
     * Placeholder indices start at 1 and follow the order of the question marks in createQuery for
     * the same kind.
     */
    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, BookmarkedConnectionNotificationAlarmInfo bookmarkedConnectionNotificationAlarmInfo) {
        int i = this.kind;
        BookmarkedConnectionNotificationAlarmDao bookmarkedConnectionNotificationAlarmDao = this.dao;
        switch (i) {
            case 0:
                // The delete has exactly two placeholders: the hash at index 1 and the time text
                // at index 2.
                supportSQLiteStatement.bindLong(1, bookmarkedConnectionNotificationAlarmInfo.getPlannedDataHash());
                String timeText = bookmarkedConnectionNotificationAlarmDao.dateTimeConverter.fromLocalDateTime(bookmarkedConnectionNotificationAlarmInfo.getStepStartOrDestTime());
                // A null time is bound as SQL NULL; in SQL a comparison with NULL is never true,
                // so such a delete matches no row.
                if (timeText == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, timeText);
                    return;
                }
            default:
                // Indices 1 to 3 fill the SET list and indices 4 and 5 fill the WHERE key.
                supportSQLiteStatement.bindLong(1, bookmarkedConnectionNotificationAlarmInfo.getPlannedDataHash());
                DateTimeConverter dateTimeConverter = bookmarkedConnectionNotificationAlarmDao.dateTimeConverter;
                LocalDateTime localDateTime = bookmarkedConnectionNotificationAlarmInfo.getStepStartOrDestTime();
                String timeText2 = dateTimeConverter.fromLocalDateTime(localDateTime);
                if (timeText2 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, timeText2);
                }
                // The boolean is stored as 1 or 0, which AlarmInfoQueryTask reads back by testing
                // for non-zero.
                supportSQLiteStatement.bindLong(3, bookmarkedConnectionNotificationAlarmInfo.getAlarmTriggered() ? 1L : 0L);
                // The key is bound from the same entity as the SET values. For example, hash 42,
                // time T and triggered true bind (42, T, 1, 42, T), so only the triggered flag can
                // actually change on the matched row.
                supportSQLiteStatement.bindLong(4, bookmarkedConnectionNotificationAlarmInfo.getPlannedDataHash());
                DateTimeConverter dateTimeConverter2 = bookmarkedConnectionNotificationAlarmDao.dateTimeConverter;
                LocalDateTime localDateTime2 = bookmarkedConnectionNotificationAlarmInfo.getStepStartOrDestTime();
                String whereTimeText = dateTimeConverter2.fromLocalDateTime(localDateTime2);
                if (whereTimeText == null) {
                    supportSQLiteStatement.bindNull(5);
                    return;
                } else {
                    supportSQLiteStatement.bindString(5, whereTimeText);
                    return;
                }
        }
    }

    /**
     * This is the untyped entry point Room calls for each entity. Both kinds cast to the alarm
     * info type and leave the kind-specific binding to bindEntity.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(supportSQLiteStatement, (BookmarkedConnectionNotificationAlarmInfo) obj);
                return;
            default:
                bindEntity(supportSQLiteStatement, (BookmarkedConnectionNotificationAlarmInfo) obj);
                return;
        }
    }

    /**
     * UPDATE OR ABORT makes a constraint conflict fail the statement instead of replacing rows.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `bookmarked_connection_notification_alarm_info` WHERE `bookmarked_connection_notification_alarm_info_planned_data_hash` = ? AND `bookmarked_connection_notification_alarm_info_step_start_or_dest_time` = ?";
            default:
                return "UPDATE OR ABORT `bookmarked_connection_notification_alarm_info` SET `bookmarked_connection_notification_alarm_info_planned_data_hash` = ?,`bookmarked_connection_notification_alarm_info_step_start_or_dest_time` = ?,`bookmarked_connection_notification_alarm_info_alarm_triggered` = ? WHERE `bookmarked_connection_notification_alarm_info_planned_data_hash` = ? AND `bookmarked_connection_notification_alarm_info_step_start_or_dest_time` = ?";
        }
    }
}
