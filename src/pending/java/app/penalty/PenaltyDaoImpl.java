package app.penalty;

import androidx.room.RoomDatabase;

import app.database5.EntityInserter;
import announcement.DeleteStatement;

/**
 * Room access for the penalty table; builds an inserter and a delete statement on the given
 * database.
 */
public final class PenaltyDaoImpl extends CoroutineLauncher {
    public final RoomDatabase __db;
    public final EntityInserter insertionAdapter;
    public final DeleteStatement deleteStatement;

    public PenaltyDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new EntityInserter(this, __db, 8);
        // Both adapters are created but not kept.
        new PenaltyDeletionOrUpdateAdapter(__db, 0);
        new PenaltyDeletionOrUpdateAdapter(__db, 1);
        this.deleteStatement = new DeleteStatement(this, __db, 4);
    }
}
