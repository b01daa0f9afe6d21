/*
 * Data access for the bookmarked_connections_tooltip table. Reads are exposed as Flows that re-run
 * a TooltipQueryTask, and writes run a TooltipWriteTask as a coroutine. The database, the date
 * converter and the adapters are shared fields, which the task and adapter classes reach back into
 * through this dao.
 */
package app.tooltip;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database5.EntityInserter;

import datetime.DateTimeConverter;
import de.zenbetro.info.repositories.database.entity.tooltip.BookmarkedConnectionsTooltip;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class TooltipDao extends BookmarkedConnectionsTooltipDaoBase {
    public final RoomDatabase database;
    /**
     * Shared by the query task and the delete/update adapter, so dates are written and read with
     * the same converter.
     */
    public final DateTimeConverter dateConverter;
    public final EntityInserter insertAdapter;
    public final TooltipDeleteOrUpdateAdapter deleteAdapter;

    public TooltipDao(RoomDatabase database) {
        this.database = database;
        this.dateConverter = new DateTimeConverter();
        this.insertAdapter = new EntityInserter(this, database, 11);
        this.deleteAdapter = new TooltipDeleteOrUpdateAdapter(this, database, 0);
        // The update adapter is built but not kept.
        new TooltipDeleteOrUpdateAdapter(this, database, 1);
    }

    public final Flow<List<BookmarkedConnectionsTooltip>> getAll() {
        // createFlow runs the task again whenever the listed table changes, so subscribers get a
        // fresh list after each insert or delete. For that reason the task keeps the query for
        // repeated use.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarked_connections_tooltip", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarked_connections_tooltip"}, new TooltipQueryTask(this, query, 0));
    }

    public final Flow<List<BookmarkedConnectionsTooltip>> getByPlannedHash(int plannedHash) {
        // The query is acquired with one argument slot, to match the single placeholder bound
        // next.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarked_connections_tooltip WHERE bookmarked_connections_tooltip_hash = ?", 1);
        query.bindLong(1, plannedHash);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarked_connections_tooltip"}, new TooltipQueryTask(this, query, 1));
    }

    public final Object insert(BookmarkedConnectionsTooltip tooltip, Continuation continuation) {
        // With inTransaction set to true, Room runs the task in its transaction context, and the
        // continuation receives Unit once the insert completes.
        return CoroutinesRoom.execute(this.database, true, new TooltipWriteTask(this, tooltip, 0), continuation);
    }

    /**
     * Kind 1 takes the delete path in TooltipWriteTask, which removes the row whose uid matches
     * the tooltip.
     */
    public final Object delete(BookmarkedConnectionsTooltip tooltip, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new TooltipWriteTask(this, tooltip, 1), continuation);
    }
}
