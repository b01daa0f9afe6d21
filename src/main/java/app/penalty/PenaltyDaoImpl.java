/*
 * Room data access for the penalty table: it clears the table, inserts a list of penalties and
 * exposes a query over all rows as a Flow. Each operation is wrapped in a callable or task bound
 * to this DAO and run through CoroutinesRoom on the shared RoomDatabase. The insert adapter and
 * delete statement built in the constructor are fields that those tasks can reach through this
 * instance. The two write calls pass true, so they run inside a transaction. The flow re-runs its
 * query whenever the penalty table is invalidated.
 */
package app.penalty;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import app.database5.EntityInserter;
import announcement.DatabaseTask;
import de.zenbetro.info.repositories.database.entity.penalty.DatabasePenalty;
import announcement.DeleteCallable;
import announcement.DeleteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class PenaltyDaoImpl extends CoroutineLauncher {
    public final RoomDatabase database;
    public final EntityInserter insertionAdapter;
    public final DeleteStatement deleteStatement;

    public PenaltyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInserter(this, database, 8);
        new PenaltyDeletionOrUpdateAdapter(database, 0);
        new PenaltyDeletionOrUpdateAdapter(database, 1);
        this.deleteStatement = new DeleteStatement(this, database, 4);
    }

    /** Clears the penalty table (DeleteCallable's penalty kind runs deleteStatement). */
    public final Object deleteAll(Continuation continuation) {
        // The result arrives through the continuation once the transaction finishes, so callers
        // suspend rather than block.
        return CoroutinesRoom.execute(this.database, true, new DeleteCallable(this, 2), continuation);
    }

    public final Object insertAll(List penalties, Continuation continuation) {
        // The list is handed to the task as given and written in a single transaction, so a
        // failure partway rolls back the whole batch.
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(18, this, penalties), continuation);
    }

    /** Emits the stored penalties again whenever the penalty table changes. */
    public final Flow<List<DatabasePenalty>> getPenaltiesFlow() {
        // The query has zero bind arguments, so nothing needs binding before it runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM penalty", 0);
        // The false flag runs the read outside a transaction, and the array lists "penalty" as the
        // table whose changes re-emit the flow.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"penalty"}, new DatabaseTask(17, this, query));
    }
}
