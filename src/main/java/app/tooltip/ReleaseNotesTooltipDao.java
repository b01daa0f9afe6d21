/*
 * Gives coroutine callers access to the release_notes_tooltip table: getAll returns a stream of
 * every row, while insert and update each hand one entity to a write task that Room runs. The
 * adapters built in the constructor are shared by every write task, which reads them through the
 * public fields.
 */
package app.tooltip;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database5.EntityInserter;
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ReleaseNotesTooltipDao extends ReleaseNotesTooltipDaoBase {
    public final RoomDatabase database;
    public final EntityInserter insertAdapter;
    public final ReleaseNotesTooltipDeleteUpdateAdapter updateAdapter;

    public ReleaseNotesTooltipDao(RoomDatabase database) {
        this.database = database;
        // Write tasks in mode 0 call insert on this adapter inside their transaction.
        this.insertAdapter = new EntityInserter(this, database, 14);
        // The delete adapter is created but not kept.
        new ReleaseNotesTooltipDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new ReleaseNotesTooltipDeleteUpdateAdapter(database, 1);
    }

    public final Flow<List<ReleaseNotesTooltip>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM release_notes_tooltip", 0);
        // The table name tells Room which changes re-run the query task, so the flow emits a fresh
        // list after each insert or update.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"release_notes_tooltip"}, new ReleaseNotesTooltipQueryTask(this, query, 0));
    }

    public final Object insert(ReleaseNotesTooltip tooltip, Continuation continuation) {
        // The Object result is the coroutine return value, either the task's Unit or a suspension
        // marker while the write runs.
        return CoroutinesRoom.execute(this.database, true, new ReleaseNotesTooltipWriteTask(this, tooltip, 0), continuation);
    }

    public final Object update(ReleaseNotesTooltip tooltip, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ReleaseNotesTooltipWriteTask(this, tooltip, 1), continuation);
    }
}
