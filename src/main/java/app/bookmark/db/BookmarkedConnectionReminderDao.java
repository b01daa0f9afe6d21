/*
 * Room DAO for bookmarked_connection_reminder rows. Two Flows run ReminderQueryTask again on every
 * change to the table, one filtered by planned data hash and one returning all rows. Two suspend
 * writes go through Room's coroutine executor: one inserts a reminder and resumes with its row id,
 * and the other updates a list of reminders in a single transaction.
 */
package app.bookmark.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database5.EntityInserter;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class BookmarkedConnectionReminderDao extends ReminderDao {
    public final RoomDatabase database;
    /**
     * Built with kind 4, this is the inserter insertReminder uses.
     */
    public final EntityInserter __insertAdapterOfBookmarkedConnectionReminderEntity;
    public final ReminderWriteAdapter __deleteAdapterOfBookmarkedConnectionReminderEntity;
    /**
     * Built with kind 1, this is the update adapter for the batch update; it issues UPDATE OR
     * REPLACE keyed by uid.
     */
    public final ReminderWriteAdapter __updateAdapterOfBookmarkedConnectionReminderEntity;

    public BookmarkedConnectionReminderDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.__insertAdapterOfBookmarkedConnectionReminderEntity = new EntityInserter(this, roomDatabase, 4);
        this.__deleteAdapterOfBookmarkedConnectionReminderEntity = new ReminderWriteAdapter(roomDatabase, 0);
        this.__updateAdapterOfBookmarkedConnectionReminderEntity = new ReminderWriteAdapter(roomDatabase, 1);
        new ReminderDeleteStatement(roomDatabase, 0);
        new ReminderDeleteStatement(roomDatabase, 1);
    }

    @Override
    public final Flow observeByPlannedDataHash(int i) {
        // SQLite ignores the newlines and indentation inside the SQL text. The hash is bound as a
        // long at the single placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM bookmarked_connection_reminder \n        WHERE bookmarked_connection_reminder_planned_data_hash=?\n    ", 1);
        query.bindLong(1, i);
        // Kind 1 and kind 0 map rows the same way; each Flow owns its task and that task's query.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarked_connection_reminder"}, new ReminderQueryTask(this, query, 1));
    }

    @Override
    public final Flow observeReminder() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarked_connection_reminder", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarked_connection_reminder"}, new ReminderQueryTask(this, query, 0));
    }

    @Override
    public final Object insertReminder(BookmarkedConnectionReminder reminder, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            database.beginTransaction();
            try {
                // insertAndReturnId gives the new row id as a Long, which becomes the result the
                // suspend call resumes with.
                Long id = __insertAdapterOfBookmarkedConnectionReminderEntity.insertAndReturnId(reminder);
                database.setTransactionSuccessful();
                return id;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object updateReminder(List reminders, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            database.beginTransaction();
            try {
                // Each reminder becomes one UPDATE OR REPLACE keyed by its uid. All of them share
                // one transaction, so a failure partway through rolls back the earlier rows as
                // well.
                __updateAdapterOfBookmarkedConnectionReminderEntity.handleMultiple(reminders);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
