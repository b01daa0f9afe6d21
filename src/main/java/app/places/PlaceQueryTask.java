/*
 * Runs a prepared Room query against the DAO's database and maps result rows into Place objects,
 * either collecting every row into a list or taking only the first row. Column indexes are
 * resolved by name once per call before any row is read, and each row's raw values then pass
 * through the DAO's converters for coordinate, transport types, URI, place type and favorite type.
 * The cursor is closed in a finally block whether mapping succeeds or throws, while the query
 * object itself is released only in finalize. Both branches map the same columns the same way, so
 * a change to the schema has to be repeated in both.
 */
package app.places;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.parcel.NamedTransportType;
import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.location.Coordinate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The raw Callable returns an ArrayList of Place or a single Place or null, depending on kind, so
 * callers have to cast the result.
 */
public final class PlaceQueryTask implements Callable {

    // 0 = list of places, otherwise a single place or null
    public final int kind;

    /**
     * Source of the database handle and of the five converters used while mapping rows.
     */
    public final PlaceDao dao;

    /**
     * Run on each call and released only in finalize, so call does not consume it.
     */
    public final RoomSQLiteQuery query;

    public PlaceQueryTask(PlaceDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Exceptions from column lookup or from a converter propagate to the caller after the cursor
     * has been closed.
     */
    @Override
    public final Object call() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        PlaceDao dao = this.dao;
        switch (kind) {
            case 0:
                {
                    // Opens a cursor over dao.database; everything after this point runs inside
                    // try, so the cursor is closed on every path.
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList places;
                    try {
                        // Each index is looked up by column name and getColumnIndexOrThrow throws
                        // when a name is absent, so a query that does not select all sixteen
                        // place_ columns fails before any row is read.
                        int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_uid");
                        int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_name");
                        int cityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_city");
                        int combinedNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_combined_name");
                        int favoriteNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_favorite_name");
                        int fullNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_full_name");
                        int privarelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_privarel_id");
                        int globalIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_global_id");
                        int coordinateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_coordinate");
                        int transportationTypesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_transportation_types");
                        int transportationTypesUriColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                "place_transportation_types_uri");
                        int placeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_place_type");
                        int favoriteTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_favorite_type");
                        int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_distance");
                        int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_time");
                        int sortIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_sort_index");
                        // Presized to the row count, so the list does not have to grow while it is
                        // filled.
                        places = new ArrayList<>(cursor.getCount());
                        // The cursor starts before the first row, so this loop visits every row
                        // including the first; an empty result yields an empty list, never null.
                        while (cursor.moveToNext()) {
                            // The uid and sort index are read as plain ints with no null check,
                            // unlike the nullable columns around them.
                            int uid = cursor.getInt(uidColumn);
                            // Each nullable text column is checked with isNull first, so SQL NULL
                            // becomes Java null instead of depending on how getString treats NULL.
                            String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                            String city = cursor.isNull(cityColumn) ? null
                                    : cursor.getString(cityColumn);
                            String combinedName = cursor.isNull(combinedNameColumn) ? null
                                    : cursor.getString(combinedNameColumn);
                            String favoriteName = cursor.isNull(favoriteNameColumn) ? null
                                    : cursor.getString(favoriteNameColumn);
                            String fullName = cursor.isNull(fullNameColumn) ? null
                                    : cursor.getString(fullNameColumn);
                            // No null check here, so privarel id is read as stored; the column is
                            // expected to be non-null.
                            String privarelId = cursor.getString(privarelIdColumn);
                            String globalId = cursor.isNull(globalIdColumn) ? null
                                    : cursor.getString(globalIdColumn);
                            String coordinateString = cursor.isNull(coordinateColumn) ? null
                                    : cursor.getString(coordinateColumn);
                            dao.coordinateConverter.getClass();
                            // The coordinate is parsed from its stored text by the static
                            // CoordinateConverter.toCoordinate; a NULL column passes null to it.
                            Coordinate coordinate = CoordinateConverter.toCoordinate(coordinateString);
                            String transportationTypesString = cursor.isNull(transportationTypesColumn) ? null
                                    : cursor.getString(transportationTypesColumn);
                            // Transport types and the URI are stored as text and rebuilt into
                            // objects by the DAO's converters, which receive null for a NULL
                            // column.
                            List<NamedTransportType> transportationTypes = dao.vehicleListConverter.from(transportationTypesString);
                            String transportationTypesUri = cursor.isNull(transportationTypesUriColumn) ? null
                                    : cursor.getString(transportationTypesUriColumn);
                            Uri uri = dao.uriConverter.from(transportationTypesUri);
                            // Place type and favorite type are stored as integers and boxed, so a
                            // NULL column reaches the converter as null instead of 0.
                            Integer placeTypeValue = cursor.isNull(placeTypeColumn) ? null
                                    : Integer.valueOf(cursor.getInt(placeTypeColumn));
                            PlaceType placeType = dao.placeTypeConverter.from(placeTypeValue);
                            Integer favoriteTypeValue = cursor.isNull(favoriteTypeColumn) ? null
                                    : Integer.valueOf(cursor.getInt(favoriteTypeColumn));
                            FavoriteType favoriteType = dao.favoriteTypeConverter.from(favoriteTypeValue);
                            // The favorite type must resolve to a value: when the converter
                            // returns null for the stored value, the whole query aborts with
                            // IllegalStateException and no list is returned, after the cursor has
                            // been closed.
                            if (favoriteType == null) {
                                throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.locality.FavoriteType', but it was NULL.");
                            }
                            // Distance and time stay null for a NULL column; otherwise the int is
                            // boxed.
                            Integer distance;
                            if (cursor.isNull(distanceColumn)) {
                                distance = null;
                            } else {
                                distance = cursor.getInt(distanceColumn);
                            }
                            Integer time;
                            if (cursor.isNull(timeColumn)) {
                                time = null;
                            } else {
                                time = cursor.getInt(timeColumn);
                            }
                            int sortIndex = cursor.getInt(sortIndexColumn);
                            // Sixteen values in column order; because name, city and the other
                            // neighbouring strings share a type, swapping two of them would still
                            // compile but store data in the wrong fields.
                            places.add(new Place(uid, name, city, combinedName, favoriteName, fullName, privarelId, globalId, coordinate, transportationTypes, uri, placeType, favoriteType,
                                    distance, time, sortIndex));
                        }
                    } finally {
                        // Closes only the cursor; the query object stays usable until finalize.
                        cursor.close();
                    }
                    return places;
                }
            default:
                {
                    // Same mapping as the list branch, but only the first row is used and any
                    // further rows are ignored.
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    Place place;
                    try {
                        int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_uid");
                        int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_name");
                        int cityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_city");
                        int combinedNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_combined_name");
                        int favoriteNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_favorite_name");
                        int fullNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_full_name");
                        int privarelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_privarel_id");
                        int globalIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_global_id");
                        int coordinateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_coordinate");
                        int transportationTypesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_transportation_types");
                        int transportationTypesUriColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                "place_transportation_types_uri");
                        int placeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_place_type");
                        int favoriteTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_favorite_type");
                        int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_distance");
                        int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_time");
                        int sortIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_sort_index");
                        // moveToFirst returns false on an empty result, which makes the task
                        // return null instead of throwing.
                        if (cursor.moveToFirst()) {
                            int uid = cursor.getInt(uidColumn);
                            String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                            String city = cursor.isNull(cityColumn) ? null
                                    : cursor.getString(cityColumn);
                            String combinedName = cursor.isNull(combinedNameColumn) ? null
                                    : cursor.getString(combinedNameColumn);
                            String favoriteName = cursor.isNull(favoriteNameColumn) ? null
                                    : cursor.getString(favoriteNameColumn);
                            String fullName = cursor.isNull(fullNameColumn) ? null
                                    : cursor.getString(fullNameColumn);
                            // Read with no null check, as in the list branch.
                            String privarelId = cursor.getString(privarelIdColumn);
                            String globalId = cursor.isNull(globalIdColumn) ? null
                                    : cursor.getString(globalIdColumn);
                            String coordinateString;
                            if (cursor.isNull(coordinateColumn)) {
                                coordinateString = null;
                            } else {
                                coordinateString = cursor.getString(coordinateColumn);
                            }
                            dao.coordinateConverter.getClass();
                            Coordinate coordinate = CoordinateConverter.toCoordinate(coordinateString);
                            String transportationTypesString = cursor.isNull(transportationTypesColumn) ? null
                                    : cursor.getString(transportationTypesColumn);
                            List<NamedTransportType> transportationTypes = dao.vehicleListConverter.from(transportationTypesString);
                            String transportationTypesUri = cursor.isNull(transportationTypesUriColumn) ? null
                                    : cursor.getString(transportationTypesUriColumn);
                            Uri uri = dao.uriConverter.from(transportationTypesUri);
                            Integer placeTypeValue = cursor.isNull(placeTypeColumn) ? null
                                    : Integer.valueOf(cursor.getInt(placeTypeColumn));
                            PlaceType placeType = dao.placeTypeConverter.from(placeTypeValue);
                            Integer favoriteTypeValue = cursor.isNull(favoriteTypeColumn) ? null
                                    : Integer.valueOf(cursor.getInt(favoriteTypeColumn));
                            FavoriteType favoriteType = dao.favoriteTypeConverter.from(favoriteTypeValue);
                            if (favoriteType == null) {
                                throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.locality.FavoriteType', but it was NULL.");
                            }
                            Integer distance;
                            if (cursor.isNull(distanceColumn)) {
                                distance = null;
                            } else {
                                distance = cursor.getInt(distanceColumn);
                            }
                            Integer time = cursor.isNull(timeColumn) ? null
                                    : Integer.valueOf(cursor.getInt(timeColumn));
                            int sortIndex = cursor.getInt(sortIndexColumn);
                            // Built with the same argument order as in the list branch.
                            place = new Place(uid, name, city, combinedName, favoriteName, fullName, privarelId, globalId, coordinate, transportationTypes, uri, placeType, favoriteType,
                                    distance, time, sortIndex);
                        } else {
                            place = null;
                        }
                    } finally {
                        cursor.close();
                    }
                    // Null here means the query matched no row.
                    return place;
                }
        }
    }

    /**
     * Releases the prepared query when the task is garbage collected; both kinds do the same, and
     * the timing depends on the collector, not on when call finishes.
     */
    @Override
    public final void finalize() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        switch (kind) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
