package app.places;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database5.EntityInserter;
import kotlinx.coroutines.flow.Flow;
import de.zenbetro.info.repositories.database.converter.CoordinateConverter;
import de.zenbetro.info.common.line.VehicleListConverter;
import de.zenbetro.info.repositories.database.converter.UriTypeConverter;

/**
 * Room data access for places. The converters are public because PlaceWriteAdapter reads them
 * through this object while binding.
 */
public final class PlaceDao {
  public final CoordinateConverter coordinateConverter = new CoordinateConverter();
  public final VehicleListConverter vehicleListConverter = new VehicleListConverter();
  public final UriTypeConverter uriConverter = new UriTypeConverter();
  public final de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter placeTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter();
  public final de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter favoriteTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter();

  public final RoomDatabase database;

  public final EntityInserter __insertionAdapterOfPlace;

  public final PlaceWriteAdapter __deletionAdapterOfPlace;

  public final PlaceWriteAdapter __updateAdapterOfPlace;

  public final PlaceGlobalIdStatement __preparedStmtOfUpdateGlobalId;

  public PlaceDao(final RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfPlace = new EntityInserter(this, database, 7);
    this.__deletionAdapterOfPlace = new PlaceWriteAdapter(this, database, 0);
    this.__updateAdapterOfPlace = new PlaceWriteAdapter(this, database, 1);
    new PlaceGlobalIdStatement(database, 0);
    this.__preparedStmtOfUpdateGlobalId = new PlaceGlobalIdStatement(database, 1);
  }

  /**
   * Emits all places ordered by sort index. The query runs again whenever the place table is
   * invalidated. The false argument means the query is not wrapped in a transaction.
   */
  public final Flow observeAllPlaces() {
    final String _sql = "SELECT * FROM place ORDER BY place_sort_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{
        "place"}, new PlaceQueryTask(this, _statement, 0));
  }

  /**
   * Emits the rows with this uid. It re-runs on any change to the place table, not only on changes
   * to this row.
   */
  public final Flow observePlace(final int uid) {
    final String _sql = "SELECT * FROM place WHERE place_uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    return CoroutinesRoom.createFlow(database, false, new String[]{"place"}, new PlaceQueryTask(
        this, _statement, 1));
  }
}
