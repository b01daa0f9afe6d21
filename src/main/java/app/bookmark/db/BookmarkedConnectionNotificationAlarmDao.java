/*
 * Room DAO for bookmarked_connection_notification_alarm_info rows. source emits the whole table as
 * a Flow. existsAlarmInfoForTimePoint reports whether a row exists for a given time and planned
 * data hash. insertAlarmInfo and update each perform one write inside a transaction on Room's
 * coroutine executor. The DAO owns the DateTimeConverter that AlarmInfoQueryTask and
 * AlarmInfoWriteAdapter read through its fields, so stored times and queried times are converted
 * to text the same way.
 */
package app.bookmark.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import announcement.DeleteStatement;

import app.database5.EntityInserter;

import datetime.DateTimeConverter;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class BookmarkedConnectionNotificationAlarmDao extends ListQuery {
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    /**
     * Built with kind 3, this is the inserter insertAlarmInfo uses.
     */
    public final EntityInserter __insertAdapterOfBookmarkedConnectionNotificationAlarmInfoEntity;
    /**
     * Built with kind 1, this is the update adapter the update method uses.
     */
    public final AlarmInfoWriteAdapter __updateAdapterOfBookmarkedConnectionNotificationAlarmInfoEntity;
    public final RoomDatabase database;
    public final DeleteStatement deleteAll;

    public BookmarkedConnectionNotificationAlarmDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.__insertAdapterOfBookmarkedConnectionNotificationAlarmInfoEntity = new EntityInserter(this, roomDatabase, 3);
        new AlarmInfoWriteAdapter(this, roomDatabase, 0);
        this.__updateAdapterOfBookmarkedConnectionNotificationAlarmInfoEntity = new AlarmInfoWriteAdapter(this, roomDatabase, 1);
        this.deleteAll = new DeleteStatement(this, roomDatabase, 2);
    }

    @Override
    public final Flow source() {
        // Kind 1 keeps this query bound across the Flow's repeated runs and releases it only in
        // the task's finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from bookmarked_connection_notification_alarm_info", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarked_connection_notification_alarm_info"}, new AlarmInfoQueryTask(this, query, 1));
    }

    @Override
    public final Object existsAlarmInfoForTimePoint(LocalDateTime alarmTimePoint, int plannedDataHash, Continuation continuation) {
        // EXISTS produces a single 1 or 0 column, which AlarmInfoQueryTask with kind 0 turns into
        // a Boolean. The query has two placeholders, the time and then the hash.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM bookmarked_connection_notification_alarm_info WHERE bookmarked_connection_notification_alarm_info_step_start_or_dest_time = ? AND bookmarked_connection_notification_alarm_info_planned_data_hash = ?)", 2);
        // The time must be turned into text by the same converter that wrote it, or an existing
        // row will not match. A null time binds NULL, which matches no row, so the answer is
        // false.
        String timeText = dateTimeConverter.fromLocalDateTime(alarmTimePoint);
        if (timeText == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, timeText);
        }
        // The hash is bound as a long at index 2, matching the second placeholder.
        query.bindLong(2, plannedDataHash);
        // Kind 0 reads the single boolean column and releases the query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new AlarmInfoQueryTask(this, query, 0), continuation);
    }

    @Override
    public final Object insertAlarmInfo(BookmarkedConnectionNotificationAlarmInfo alarmInfo, Continuation continuation) {
        // The insert runs inside a transaction, and the suspend call resumes with Unit rather than
        // a row id.
        return CoroutinesRoom.execute(this.database, true, () -> {
            database.beginTransaction();
            try {
                __insertAdapterOfBookmarkedConnectionNotificationAlarmInfoEntity.insert(alarmInfo);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object update(BookmarkedConnectionNotificationAlarmInfo alarmInfo, Continuation continuation) {
        // The row is matched on hash and time, and the adapter binds the key from the same entity.
        // As a result only the triggered flag changes, and when no row matches nothing is updated.
        return CoroutinesRoom.execute(this.database, true, () -> {
            database.beginTransaction();
            try {
                __updateAdapterOfBookmarkedConnectionNotificationAlarmInfoEntity.handle(alarmInfo);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
