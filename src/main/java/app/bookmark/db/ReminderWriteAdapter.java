/*
 * Provides the SQL and the binding for Room's EntityDeletionOrUpdateAdapter on reminders. Kind 0
 * deletes by uid, and any other kind rewrites all five columns of the row that has the same uid.
 * The order of the binds in bindEntity must match the order of the placeholders in createQuery for
 * each kind.
 */
package app.bookmark.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder;

public final class ReminderWriteAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 is the delete statement, any other value the update statement
    public final int kind;

    public ReminderWriteAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    /**
     * Placeholder indices start at 1.
     */
    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, BookmarkedConnectionReminder bookmarkedConnectionReminder) {
        switch (this.kind) {
            case 0:
                // The delete binds only the uid, the key of its single placeholder.
                supportSQLiteStatement.bindLong(1, bookmarkedConnectionReminder.getUid());
                break;
            default:
                // For example, uid 7, hash 42, minutes 15 and 5, and enabled bind (7, 42, 15, 5,
                // 1, 7). The uid appears both as a SET value and as the WHERE key, so it stays
                // unchanged.
                supportSQLiteStatement.bindLong(1, bookmarkedConnectionReminder.getUid());
                supportSQLiteStatement.bindLong(2, bookmarkedConnectionReminder.getPlannedDataHash());
                supportSQLiteStatement.bindLong(3, bookmarkedConnectionReminder.getMinutesPriorStart());
                supportSQLiteStatement.bindLong(4, bookmarkedConnectionReminder.getMinutesPriorChange());
                // Enabled is stored as 1 or 0.
                supportSQLiteStatement.bindLong(5, bookmarkedConnectionReminder.isEnabled() ? 1L : 0L);
                supportSQLiteStatement.bindLong(6, bookmarkedConnectionReminder.getUid());
                break;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(supportSQLiteStatement, (BookmarkedConnectionReminder) obj);
                break;
            default:
                bindEntity(supportSQLiteStatement, (BookmarkedConnectionReminder) obj);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `bookmarked_connection_reminder` WHERE `bookmarked_connection_reminder_uid` = ?";
            default:
                // With OR REPLACE, if the new values break a uniqueness constraint, SQLite removes
                // the conflicting rows instead of failing the update.
                return "UPDATE OR REPLACE `bookmarked_connection_reminder` SET `bookmarked_connection_reminder_uid` = ?,`bookmarked_connection_reminder_planned_data_hash` = ?,`bookmarked_connection_reminder_minutes_prior_start` = ?,`bookmarked_connection_reminder_minutes_prior_change` = ?,`bookmarked_connection_reminder_enabled` = ? WHERE `bookmarked_connection_reminder_uid` = ?";
        }
    }
}
