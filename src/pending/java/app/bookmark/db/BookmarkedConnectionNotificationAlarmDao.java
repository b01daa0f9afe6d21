package app.bookmark.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import announcement.DeleteStatement;

import app.database5.EntityInserter;

import datetime.DateTimeConverter;

import kotlinx.coroutines.flow.Flow;

/**
 * The DAO for notification alarm infos. Through ListQuery it exposes the whole table as a flow.
 */
public final class BookmarkedConnectionNotificationAlarmDao extends ListQuery {
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    public final EntityInserter __insertAdapterOfBookmarkedConnectionNotificationAlarmInfoEntity;
    public final AlarmInfoWriteAdapter __updateAdapterOfBookmarkedConnectionNotificationAlarmInfoEntity;
    public final RoomDatabase database;
    public final DeleteStatement deleteAll;

    public BookmarkedConnectionNotificationAlarmDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.__insertAdapterOfBookmarkedConnectionNotificationAlarmInfoEntity = new EntityInserter(this, roomDatabase, 3);
        // The delete adapter is built and dropped. Deleting single rows goes through other paths,
        // such as deleteAll.
        new AlarmInfoWriteAdapter(this, roomDatabase, 0);
        this.__updateAdapterOfBookmarkedConnectionNotificationAlarmInfoEntity = new AlarmInfoWriteAdapter(this, roomDatabase, 1);
        this.deleteAll = new DeleteStatement(this, roomDatabase, 2);
    }

    @Override
    public final Flow source() {
        // Kind 1 loads all rows, and the flow re-runs this query each time Room reports a write to
        // the table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from bookmarked_connection_notification_alarm_info", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarked_connection_notification_alarm_info"}, new AlarmInfoQueryTask(this, query, 1));
    }
}
