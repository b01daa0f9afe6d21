/*
 * Room data access for the place table: queries return flows that run again when the place table
 * changes, and writes run through CoroutinesRoom.execute as transactional suspending calls that
 * complete with Unit. Single-row writes go to PlaceWriteTask with a kind number, while list writes
 * go through the inserter or the update adapter inside an explicit transaction. The converters
 * declared here are shared, and PlaceWriteAdapter reads them through its PlaceDao reference when
 * it binds columns.
 */
package app.places;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database5.EntityInserter;
import de.zenbetro.info.repositories.database.entity.locality.Place;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import de.zenbetro.info.repositories.database.converter.CoordinateConverter;
import de.zenbetro.info.common.line.VehicleListConverter;
import de.zenbetro.info.repositories.database.converter.UriTypeConverter;

public final class PlaceDao extends PlaceDaoBase {
  /**
   * Converters are fields so that the write adapter can reach them through its PlaceDao reference
   * while binding.
   */
  public final CoordinateConverter coordinateConverter = new CoordinateConverter();
  public final VehicleListConverter vehicleListConverter = new VehicleListConverter();
  public final UriTypeConverter uriConverter = new UriTypeConverter();
  public final de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter placeTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter();
  public final de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter favoriteTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter();

  public final RoomDatabase database;

  public final EntityInserter __insertionAdapterOfPlace;

  public final PlaceWriteAdapter __deletionAdapterOfPlace;

  public final PlaceWriteAdapter __updateAdapterOfPlace;

  public final PlaceGlobalIdStatement updateGlobalIdStatement;

  public PlaceDao(final RoomDatabase database) {
    this.database = database;
    // The numbers select behaviour inside each helper; for PlaceWriteAdapter, 0 deletes by uid and
    // 1 updates every column.
    this.__insertionAdapterOfPlace = new EntityInserter(this, database, 7);
    this.__deletionAdapterOfPlace = new PlaceWriteAdapter(this, database, 0);
    this.__updateAdapterOfPlace = new PlaceWriteAdapter(this, database, 1);
    new PlaceGlobalIdStatement(database, 0);
    // Kind 1 is the UPDATE of place_global_id for rows that match a privarel id.
    this.updateGlobalIdStatement = new PlaceGlobalIdStatement(database, 1);
  }

  @Override
  public final Flow<List<Place>> observeAllPlaces() {
    final String _sql = "SELECT * FROM place ORDER BY place_sort_index";
    // No bind arguments are needed, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing the place table makes the flow run the query again after any write to that table;
    // false means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[]{
        "place"}, new PlaceQueryTask(this, _statement, 0));
  }

  @Override
  public final Flow<Place> observePlace(final int uid) {
    final String _sql = "SELECT * FROM place WHERE place_uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Room bind indexes start at 1, and the uid is bound as a long.
    _statement.bindLong(_argIndex, uid);
    return CoroutinesRoom.createFlow(database, false, new String[]{"place"}, new PlaceQueryTask(
        this, _statement, 1));
  }

  @Override
  public final Object insertPlace(Place place, Continuation<? super Unit> continuation) {
    // The true flag marks this call as a transactional write.
    return CoroutinesRoom.execute(database, true, new PlaceWriteTask(this, place, 1), continuation);
  }

  /** Inserts the places, replacing stored rows with the same uid. */
  @Override
  public final Object insert(List<Place> places, Continuation<? super Unit> continuation) {
    // The explicit begin and end wrap the whole batch; endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so an exception midway rolls back every row.
    return CoroutinesRoom.execute(database, true, () -> {
      database.beginTransaction();
      try {
        __insertionAdapterOfPlace.insert(places);
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }, continuation);
  }

  @Override
  public final Object updatePlace(Place place, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new PlaceWriteTask(this, place, 0), continuation);
  }

  @Override
  public final Object updatePlaces(List<Place> places, Continuation<? super Unit> continuation) {
    // This uses the same transaction pattern as insert, so either every place is updated or none
    // is.
    return CoroutinesRoom.execute(database, true, () -> {
      database.beginTransaction();
      try {
        // handleMultiple binds each place through PlaceWriteAdapter kind 1 and matches rows by
        // uid; a place with no stored uid changes nothing.
        __updateAdapterOfPlace.handleMultiple(places);
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }, continuation);
  }

  @Override
  public final Object deletePlace(Place place, Continuation<? super Unit> continuation) {
    // Delete is one more PlaceWriteTask kind and also runs as a transactional write.
    return CoroutinesRoom.execute(database, true, new PlaceWriteTask(this, place, 2), continuation);
  }
}
