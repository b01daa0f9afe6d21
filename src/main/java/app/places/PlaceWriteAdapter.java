/*
 * Binds a Place to one of two Room statements on the place table: a delete by uid, or an UPDATE OR
 * ABORT that rewrites all sixteen columns of the row with the matching uid. The kind set at
 * construction picks both the SQL in createQuery and the binding in bindEntity, so the two must
 * stay in step. Columns that need conversion go through the converters owned by the PlaceDao
 * passed in.
 */
package app.places;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;
import de.zenbetro.info.repositories.database.entity.locality.Place;

public final class PlaceWriteAdapter extends EntityDeletionOrUpdateAdapter {
  // 0 deletes a place by its uid, any other value updates all of its columns
  public final int kind;
  public final PlaceDao placeDao;

  public PlaceWriteAdapter(PlaceDao placeDao, RoomDatabase roomDatabase, int i) {
    super(roomDatabase);
    this.kind = i;
    this.placeDao = placeDao;
  }

  @Override // androidx.room.EntityDeletionOrUpdateAdapter
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object place) {
    // Both branches do the same thing; the real choice by kind happens in bindEntity.
    switch (this.kind) {
      case 0:
        bindEntity(supportSQLiteStatement, (Place) place);
        return;
      default:
        bindEntity(supportSQLiteStatement, (Place) place);
        return;
    }
  }

  public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, Place place) {
    switch (this.kind) {
      case 0:
        // The delete statement has a single placeholder, the uid.
        supportSQLiteStatement.bindLong(1, place.uid);
        return;
      default:
        // Placeholders 1 to 16 follow the SET list in createQuery and placeholder 17 is the WHERE
        // uid, so binding the uid twice keeps the row's key unchanged.
        supportSQLiteStatement.bindLong(1, place.uid);
        String name = place.name;
        // Each nullable field gets bindNull, so the column receives SQL NULL rather than a string.
        if (name == null) {
          supportSQLiteStatement.bindNull(2);
        } else {
          supportSQLiteStatement.bindString(2, name);
        }
        String city = place.city;
        if (city == null) {
          supportSQLiteStatement.bindNull(3);
        } else {
          supportSQLiteStatement.bindString(3, city);
        }
        String combinedName = place.combinedName;
        if (combinedName == null) {
          supportSQLiteStatement.bindNull(4);
        } else {
          supportSQLiteStatement.bindString(4, combinedName);
        }
        String favoriteName = place.favoriteName;
        if (favoriteName == null) {
          supportSQLiteStatement.bindNull(5);
        } else {
          supportSQLiteStatement.bindString(5, favoriteName);
        }
        String fullName = place.fullName;
        if (fullName == null) {
          supportSQLiteStatement.bindNull(6);
        } else {
          supportSQLiteStatement.bindString(6, fullName);
        }
        // privarelId has no null branch, so it must be non-null before an update is bound.
        supportSQLiteStatement.bindString(7, place.privarelId);
        String globalId = place.globalId;
        if (globalId == null) {
          supportSQLiteStatement.bindNull(8);
        } else {
          supportSQLiteStatement.bindString(8, globalId);
        }
        PlaceDao placeDao = this.placeDao;
        placeDao.coordinateConverter.getClass();
        // The coordinate is stored as text, and a null result from the converter binds NULL.
        String formatCoordinate = CoordinateConverter.formatCoordinate(place.coordinate);
        if (formatCoordinate == null) {
          supportSQLiteStatement.bindNull(9);
        } else {
          supportSQLiteStatement.bindString(9, formatCoordinate);
        }
        // The vehicle list and the URI are each stored as the string their converter returns.
        String from = placeDao.vehicleListConverter.to(place.transportTypes);
        if (from == null) {
          supportSQLiteStatement.bindNull(10);
        } else {
          supportSQLiteStatement.bindString(10, from);
        }
        String from2 = placeDao.uriConverter.to(place.transportationTypeUri);
        if (from2 == null) {
          supportSQLiteStatement.bindNull(11);
        } else {
          supportSQLiteStatement.bindString(11, from2);
        }
        // Place type and favorite type map to integers that are bound as longs; for example, a
        // converter result of 3 binds 3 into column 12.
        Integer from3 = placeDao.placeTypeConverter.to(place.placeType);
        if (from3 == null) {
          supportSQLiteStatement.bindNull(12);
        } else {
          supportSQLiteStatement.bindLong(12, from3.intValue());
        }
        Integer from4 = placeDao.favoriteTypeConverter.to(place.favoriteType);
        if (from4 == null) {
          supportSQLiteStatement.bindNull(13);
        } else {
          supportSQLiteStatement.bindLong(13, from4.intValue());
        }
        Integer distance = place.distance;
        if (distance == null) {
          supportSQLiteStatement.bindNull(14);
        } else {
          supportSQLiteStatement.bindLong(14, distance.intValue());
        }
        Integer time = place.time;
        if (time == null) {
          supportSQLiteStatement.bindNull(15);
        } else {
          supportSQLiteStatement.bindLong(15, time.intValue());
        }
        // sortIndex is always bound, with no NULL branch.
        supportSQLiteStatement.bindLong(16, place.sortIndex);
        // The second uid fills the WHERE clause.
        supportSQLiteStatement.bindLong(17, place.uid);
        return;
    }
  }

  @Override // androidx.room.SharedSQLiteStatement
  public final String createQuery() {
    switch (this.kind) {
      case 0:
        return "DELETE FROM `place` WHERE `place_uid` = ?";
      default:
        // On a constraint conflict, OR ABORT makes this statement fail with an error. In
        // updatePlaces that error skips setTransactionSuccessful, so the whole batch rolls back.
        return "UPDATE OR ABORT `place` SET `place_uid` = ?,`place_name` = ?,`place_city` = ?,`place_combined_name` = ?,`place_favorite_name` = ?,`place_full_name` = ?,`place_privarel_id` = ?,`place_global_id` = ?,`place_coordinate` = ?,`place_transportation_types` = ?,`place_transportation_types_uri` = ?,`place_place_type` = ?,`place_favorite_type` = ?,`place_distance` = ?,`place_time` = ?,`place_sort_index` = ? WHERE `place_uid` = ?";
    }
  }
}
