/*
 * Provides the SQL for SharedSQLiteStatement, a delete statement Room compiles once and reuses.
 * Kind 0 deletes the reminder with a given uid; any other kind clears the whole reminder table.
 */
package app.bookmark.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReminderDeleteStatement extends SharedSQLiteStatement {
    // 0 deletes one reminder by uid, any other value deletes all reminders
    public final int kind;

    public ReminderDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The caller must bind the uid at index 1 before each run.
                return "DELETE FROM bookmarked_connection_reminder WHERE bookmarked_connection_reminder_uid = ?";
            default:
                return "DELETE FROM bookmarked_connection_reminder";
        }
    }
}
