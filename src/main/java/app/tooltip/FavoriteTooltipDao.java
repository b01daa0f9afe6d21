/*
 * Room data access for favorite tooltips. getAll returns a Flow that reruns a select on the
 * favorite_tooltip table whenever that table changes. The three suspending writes each hand a
 * FavoriteTooltipWriteTask to CoroutinesRoom.execute, which runs it in a transaction. The database
 * and converters held here are read by FavoriteTooltipQuery through this instance, so they must be
 * set before any query runs.
 */
package app.tooltip;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database5.EntityInserter;
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

import de.zenbetro.info.common.line.VehicleListConverter;
import de.zenbetro.info.repositories.database.converter.UriTypeConverter;

public final class FavoriteTooltipDao extends FavoriteTooltipDaoBase {
    public final RoomDatabase database;
    public final EntityInserter favoriteTooltipInsertAdapter;
    public final FavoriteTooltipAdapter deleteAdapter;
    public final FavoriteTooltipAdapter updateAdapter;
    /**
     * Converters that FavoriteTooltipQuery uses while mapping rows, turning stored strings and
     * ints into a coordinate, a transport list, a URI, a place type and a favorite type.
     */
    public final CoordinateConverter coordinateConverter = new CoordinateConverter();
    public final VehicleListConverter vehicleListConverter = new VehicleListConverter();
    public final UriTypeConverter uriConverter = new UriTypeConverter();
    public final de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter placeTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter();
    public final de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter favoriteTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter();

    public FavoriteTooltipDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.favoriteTooltipInsertAdapter = new EntityInserter(this, roomDatabase, 12);
        this.deleteAdapter = new FavoriteTooltipAdapter(this, roomDatabase, 0);
        this.updateAdapter = new FavoriteTooltipAdapter(this, roomDatabase, 1);
    }

    public final Flow<List<FavoriteTooltip>> getAll() {
        // The select takes no bind arguments, hence zero. FavoriteTooltipQuery keeps this query
        // for every rerun and returns it to Room's pool only from its finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite_tooltip", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"favorite_tooltip"}, new FavoriteTooltipQuery(this, query, 0));
    }

    public final Object insert(FavoriteTooltip tooltip, Continuation continuation) {
        // The true flag makes Room run the task in a transaction and suspend the caller until it
        // finishes. The writes differ only in the variant code: insert passes 0, update passes 2
        // and delete passes 1.
        return CoroutinesRoom.execute(this.database, true, new FavoriteTooltipWriteTask(this, tooltip, 0), continuation);
    }

    public final Object update(FavoriteTooltip tooltip, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new FavoriteTooltipWriteTask(this, tooltip, 2), continuation);
    }

    public final Object delete(FavoriteTooltip tooltip, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new FavoriteTooltipWriteTask(this, tooltip, 1), continuation);
    }
}
