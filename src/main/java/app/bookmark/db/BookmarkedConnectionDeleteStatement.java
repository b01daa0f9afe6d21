/*
 * Supplies the SQL for a Room shared statement chosen by variant: 0 deletes the bookmarked
 * connection whose uid is bound to the single placeholder, and any other value deletes every row
 * of the table.
 */
package app.bookmark.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkedConnectionDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public BookmarkedConnectionDeleteStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return switch (this.variant) {
            case 0 -> "DELETE FROM bookmarked_connection WHERE bookmarked_connection_uid = ?";
            default -> "DELETE FROM bookmarked_connection";
        };
    }
}
