package app.penalty;

import androidx.room.RoomDatabase;

import app.database5.EntityInserter;
import announcement.DeleteStatement;

/**
 * Room access for the penalty table; builds an inserter and a delete statement on the given
 * database.
 */
public final class PenaltyDaoImpl extends CoroutineLauncher {
    public final RoomDatabase database;
    public final EntityInserter insertionAdapter;
    public final DeleteStatement deleteStatement;

    public PenaltyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInserter(this, database, 8);
        // Both adapters are created but not kept.
        new PenaltyDeletionOrUpdateAdapter(database, 0);
        new PenaltyDeletionOrUpdateAdapter(database, 1);
        this.deleteStatement = new DeleteStatement(this, database, 4);
    }
}
