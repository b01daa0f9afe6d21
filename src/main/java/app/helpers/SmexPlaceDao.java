/*
 * Room data access for the smex_place table, built around one RoomDatabase. The constructor
 * creates the insert, delete and update adapters and the global-id statement once, and later calls
 * reuse them. Batch writes go through a SmexPlaceTransactionCallable run by
 * CoroutinesRoom.execute, while getAllPlaces exposes the table as a Flow. SmexPlaceAdapter reads
 * the converter fields while binding update rows.
 */
package app.helpers;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import announcement.DatabaseTask;
import app.database5.EntityInserter;
import de.zenbetro.info.repositories.database.converter.CoordinateConverter;
import de.zenbetro.info.common.line.VehicleListConverter;
import de.zenbetro.info.repositories.database.converter.UriTypeConverter;
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class SmexPlaceDao extends FlowUtils {
    public final SmexPlaceAdapter deleteAdapter;
    public final CoordinateConverter instantConverter = new CoordinateConverter();
    public final EntityInserter insertAdapter;
    public final SmexPlaceStatement updateGlobalIdStatement;
    public final SmexPlaceAdapter updateAdapter;
    public final RoomDatabase database;
    public final CoordinateConverter offsetConverter = new CoordinateConverter();
    public final VehicleListConverter vehicleListConverter = new VehicleListConverter();
    public final UriTypeConverter uriConverter = new UriTypeConverter();
    public final de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter placeTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter();
    public final de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter favoriteTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter();

    public SmexPlaceDao(RoomDatabase database) {
        this.database = database;
        // The adapters and statements must exist before any write runs, because
        // SmexPlaceTransactionCallable reads them directly from this object.
        this.insertAdapter = new EntityInserter(this, database, 10);
        this.deleteAdapter = new SmexPlaceAdapter(this, database, 0);
        this.updateAdapter = new SmexPlaceAdapter(this, database, 1);
        this.updateGlobalIdStatement = new SmexPlaceStatement(database, 0);
        new SmexPlaceStatement(database, 1);
    }

    @Override
    public final Flow<List<SmexPlace>> getAllPlaces() {
        // The query has no bind arguments, so its argument count is 0.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM smex_place", 0);
        // Naming smex_place as the observed table makes the Flow run the query again after each
        // write to that table; false means the read itself runs outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"smex_place"}, new DatabaseTask(21, this, roomSQLiteQueryAcquire));
    }

    /** Deletes deleteThese and inserts insertThese in one transaction. */
    public final Object insertOrReplace(List deleteThese, List insertThese, Continuation continuation) {
        // withTransaction suspends until the block finishes, and if the block throws, the deletes
        // and inserts are rolled back together.
        return RoomDatabaseKt.withTransaction(this.database, new DaoBlockFunction(this, deleteThese, insertThese, 1), continuation);
    }

    public final Object insertPlaces(List places, Continuation continuation) {
        // Kind 1 selects the insert branch of SmexPlaceTransactionCallable, which runs every
        // element through insertAdapter.
        return CoroutinesRoom.execute(this.database, true, new SmexPlaceTransactionCallable(this, places, 1), continuation);
    }

    public final Object updatePlaces(List places, Continuation continuation) {
        // Kind 0 selects the update branch, which writes each element through the UPDATE OR ABORT
        // adapter.
        return CoroutinesRoom.execute(this.database, true, new SmexPlaceTransactionCallable(this, places, 0), continuation);
    }

    public final Object deletePlaces(List places, Continuation continuation) {
        // Kind 2 has no case of its own in SmexPlaceTransactionCallable, so it reaches the default
        // branch, which deletes.
        return CoroutinesRoom.execute(this.database, true, new SmexPlaceTransactionCallable(this, places, 2), continuation);
    }

    /** Deletes the given rows (FavoritesRepositoryImpl's name for deletePlaces). */
    public final Object deleteAll(List places, Continuation continuation) {
        return deletePlaces(places, continuation);
    }

    public final Object deletePlace(SmexPlace place, Continuation continuation) {
        // Kinds above 21 run DatabaseTask's single smex_place delete.
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(22, this, place), continuation);
    }
}
