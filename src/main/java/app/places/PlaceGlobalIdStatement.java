package app.places;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement on the place table. Kind 0 deletes every row; other kinds set the global id of
 * the rows that match a privarel id.
 */
public final class PlaceGlobalIdStatement extends SharedSQLiteStatement {
  // 0 deletes all places, any other value updates a global id
  public final int kind;

  public PlaceGlobalIdStatement(RoomDatabase roomDatabase, int i) {
    super(roomDatabase);
    this.kind = i;
  }

  @Override // androidx.room.SharedSQLiteStatement
  public final String createQuery() {
    switch (this.kind) {
      case 0:
        return "DELETE FROM place";
      default:
        // Placeholder 1 is the new global id and placeholder 2 the privarel id to match.
        return "UPDATE place SET place_global_id = ? WHERE place_privarel_id = ?";
    }
  }
}
