package app.helpers;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A reusable SQL statement on smex_place. Kind 0 sets the global id for a given privarel id, and any
 * other kind clears the table.
 */
public final class SmexPlaceStatement extends SharedSQLiteStatement {
    // 0 = update global id, otherwise delete all.
    public final int kind;

    public SmexPlaceStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE smex_place SET place_global_id = ? WHERE place_privarel_id = ?";
            default:
                return "DELETE FROM smex_place";
        }
    }
}
