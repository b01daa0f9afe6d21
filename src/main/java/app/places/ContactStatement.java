package app.places;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared reusable statement. Kind 0 empties the contact table, and any other kind rewrites the
 * global id for every contact with a given privarel id.
 */
public final class ContactStatement extends SharedSQLiteStatement {
    public final int kind;

    public ContactStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        kind = i;
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM contact";
            default:
                // Parameter 1 is the new global id and parameter 2 is the privarel id to match.
                // Several rows can change at once.
                return "UPDATE contact SET place_global_id = ? WHERE place_privarel_id = ?";
        }
    }
}
