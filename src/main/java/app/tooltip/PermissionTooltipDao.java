/*
 * Room data access for permission tooltips. getAll emits the table's rows as a Flow that reruns on
 * each change. insert and update suspend while a PermissionTooltipWriteCallable runs the matching
 * adapter inside a transaction.
 */
package app.tooltip;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database5.EntityInserter;
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

public final class PermissionTooltipDao extends PermissionTooltipDaoBase {
    public final RoomDatabase database;
    public final EntityInserter insertAdapter;
    public final PermissionTooltipUpdateAdapter updateAdapter;
    /**
     * The query and update code only null-check this field through getClass; no conversion is ever
     * made with it.
     */
    public final CoordinateConverter coordinateConverter = new CoordinateConverter();

    public PermissionTooltipDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInserter(this, roomDatabase, 13);
        // The deletion adapter is created but not kept
        new PermissionTooltipUpdateAdapter(this, roomDatabase, 0);
        // Variant 1 builds the UPDATE OR ABORT statement, keyed by uid, that update relies on.
        this.updateAdapter = new PermissionTooltipUpdateAdapter(this, roomDatabase, 1);
    }

    public final Flow<List<PermissionTooltip>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM permission_tooltip", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"permission_tooltip"}, new PermissionTooltipQueryCallable(this, query, 0));
    }

    public final Object insert(PermissionTooltip tooltip, Continuation continuation) {
        // Variant 0 inserts through insertAdapter, while update passes 1, which calls
        // updateAdapter.handle.
        return CoroutinesRoom.execute(this.database, true, new PermissionTooltipWriteCallable(this, tooltip, 0), continuation);
    }

    public final Object update(PermissionTooltip tooltip, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new PermissionTooltipWriteCallable(this, tooltip, 1), continuation);
    }
}
