/*
 * Maps the rows of a favorite tooltip select into FavoriteTooltip objects, each wrapping a Place
 * built from the place columns of the same row. FavoriteTooltipDao.getAll hands an instance to a
 * Room Flow, which calls call after each change to the table. Each run reads through the DAO's
 * database and converters, and the cursor is closed whether mapping succeeds or throws. The
 * acquired query is shared by every run and released only when the instance is finalized, so this
 * instance owns it for as long as the Flow holds it.
 */
package app.tooltip;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.places.FavoriteType;
import app.places.PlaceType;

import app.parcel.NamedTransportType;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;
import de.zenbetro.info.repositories.repository.location.Coordinate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteTooltipQuery implements Callable {
    // Selects which of the merged query variants this instance runs
    public final int variant;
    /**
     * Reused unchanged on every call and returned to Room's pool in finalize.
     */
    public final RoomSQLiteQuery query;
    /**
     * Source of the database and of every converter used per row.
     */
    public final FavoriteTooltipDao dao;

    /**
     * Both branches do the same work and return a list sized to the cursor's row count, so an
     * empty table yields an empty list rather than null.
     */
    public final ArrayList loadFavoriteTooltips() {
        switch (this.variant) {
            case 0: {
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                FavoriteTooltipDao favoriteTooltipDao = this.dao;
                RoomDatabase database = favoriteTooltipDao.database;
                // The false flag skips copying the result into memory, and null means no
                // cancellation signal. The raw cursor therefore must be closed, which the finally
                // block does.
                Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    // Column indexes are looked up once before the loop. getColumnIndexOrThrow
                    // throws IllegalArgumentException if the result lacks any of these names, so
                    // renaming a column means renaming it here too. Each row carries both the
                    // tooltip's fields and its place's fields, told apart by their prefixes.
                    int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_tooltip_uid");
                    int countColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_tooltip_count");
                    int acknowledgedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_tooltip_acknowledged");
                    int placeUidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_uid");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_name");
                    int cityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_city");
                    int combinedNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_combined_name");
                    int favoriteNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_favorite_name");
                    int fullNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_full_name");
                    int privarelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_privarel_id");
                    int globalIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_global_id");
                    int coordinateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_coordinate");
                    int transportationTypesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_transportation_types");
                    int transportationTypesUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_transportation_types_uri");
                    int placeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_place_type");
                    int favoriteTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_favorite_type");
                    int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_distance");
                    int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_time");
                    int sortIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_sort_index");
                    // The list is presized to the row count, so adding rows never grows it.
                    ArrayList tooltips = new ArrayList(cursor.getCount());
                    // The first moveToNext steps from before the first row onto it, and false ends
                    // the loop after the last row.
                    while (cursor.moveToNext()) {
                        int uid = cursor.getInt(uidColumn);
                        long count = cursor.getLong(countColumn);
                        // Stored as an integer flag: 0 gives false, and any other value, such as 1
                        // or 2, gives true.
                        boolean acknowledged = cursor.getInt(acknowledgedColumn) != 0;
                        int placeUid = cursor.getInt(placeUidColumn);
                        // Nullable text columns are checked with isNull first, so a SQL NULL
                        // becomes a Java null.
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String city = cursor.isNull(cityColumn) ? null : cursor.getString(cityColumn);
                        String combinedName = cursor.isNull(combinedNameColumn) ? null : cursor.getString(combinedNameColumn);
                        String favoriteName = cursor.isNull(favoriteNameColumn) ? null : cursor.getString(favoriteNameColumn);
                        String fullName = cursor.isNull(fullNameColumn) ? null : cursor.getString(fullNameColumn);
                        String privarelId = cursor.getString(privarelIdColumn);
                        String globalId = cursor.isNull(globalIdColumn) ? null : cursor.getString(globalIdColumn);
                        CoordinateConverter coordinateConverter = favoriteTooltipDao.coordinateConverter;
                        String coordinateValue = cursor.isNull(coordinateColumn) ? null : cursor.getString(coordinateColumn);
                        // getClass only forces a NullPointerException if the DAO's converter field
                        // were null; the conversion itself is a static call.
                        coordinateConverter.getClass();
                        Coordinate coordinate = CoordinateConverter.toCoordinate(coordinateValue);
                        String transportationTypesValue = cursor.isNull(transportationTypesColumn) ? null : cursor.getString(transportationTypesColumn);
                        // The transport list and its URI are decoded by the DAO's converters,
                        // which may receive null strings.
                        List<NamedTransportType> transportationTypes = favoriteTooltipDao.vehicleListConverter.from(transportationTypesValue);
                        String transportationTypesUriValue = cursor.isNull(transportationTypesUriColumn) ? null : cursor.getString(transportationTypesUriColumn);
                        Uri transportationTypesUri = favoriteTooltipDao.uriConverter.from(transportationTypesUriValue);
                        // Declared up front and filled only when the time column is non-null, so
                        // it stays null otherwise.
                        Integer time = null;
                        // The place type may stay null: a NULL column gives a null Integer, and
                        // the converter's result is passed on unchecked.
                        Integer placeTypeValue = cursor.isNull(placeTypeColumn) ? null : Integer.valueOf(cursor.getInt(placeTypeColumn));
                        PlaceType placeType = favoriteTooltipDao.placeTypeConverter.from(placeTypeValue);
                        Integer favoriteTypeValue = cursor.isNull(favoriteTypeColumn) ? null : Integer.valueOf(cursor.getInt(favoriteTypeColumn));
                        FavoriteType favoriteType = favoriteTooltipDao.favoriteTypeConverter.from(favoriteTypeValue);
                        // The favorite type is required. A NULL column, or a code the converter
                        // maps to null, throws here and abandons the whole list rather than
                        // skipping the row; the finally block still closes the cursor.
                        if (favoriteType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.locality.FavoriteType', but it was NULL.");
                        }
                        // Distance and time are optional integers, null when their columns are
                        // NULL.
                        Integer distance = cursor.isNull(distanceColumn) ? null : Integer.valueOf(cursor.getInt(distanceColumn));
                        if (!cursor.isNull(timeColumn)) {
                            time = Integer.valueOf(cursor.getInt(timeColumn));
                        }
                        // Place arguments follow the column order above, with the sort index read
                        // last, and the tooltip wraps the place with its count and flag. For
                        // example, a row with uid 3, count 5, acknowledged 1 and place_uid 7
                        // yields FavoriteTooltip(3, Place(7, ...), 5, true).
                        tooltips.add(new FavoriteTooltip(uid, new Place(placeUid, name, city, combinedName, favoriteName, fullName, privarelId, globalId, coordinate, transportationTypes, transportationTypesUri, placeType, favoriteType, distance, time, cursor.getInt(sortIndexColumn)), count, acknowledged));
                    }
                    return tooltips;
                } finally {
                    cursor.close();
                }
            }
            // Reached for any variant other than 0; it reads the same columns and builds rows
            // exactly as case 0 does.
            default: {
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                FavoriteTooltipDao favoriteTooltipDao = this.dao;
                RoomDatabase database = favoriteTooltipDao.database;
                Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_tooltip_uid");
                    int countColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_tooltip_count");
                    int acknowledgedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_tooltip_acknowledged");
                    int placeUidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_uid");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_name");
                    int cityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_city");
                    int combinedNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_combined_name");
                    int favoriteNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_favorite_name");
                    int fullNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_full_name");
                    int privarelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_privarel_id");
                    int globalIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_global_id");
                    int coordinateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_coordinate");
                    int transportationTypesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_transportation_types");
                    int transportationTypesUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_transportation_types_uri");
                    int placeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_place_type");
                    int favoriteTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_favorite_type");
                    int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_distance");
                    int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_time");
                    int sortIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place_sort_index");
                    ArrayList tooltips = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int uid = cursor.getInt(uidColumn);
                        long count = cursor.getLong(countColumn);
                        boolean acknowledged = cursor.getInt(acknowledgedColumn) != 0;
                        int placeUid = cursor.getInt(placeUidColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String city = cursor.isNull(cityColumn) ? null : cursor.getString(cityColumn);
                        String combinedName = cursor.isNull(combinedNameColumn) ? null : cursor.getString(combinedNameColumn);
                        String favoriteName = cursor.isNull(favoriteNameColumn) ? null : cursor.getString(favoriteNameColumn);
                        String fullName = cursor.isNull(fullNameColumn) ? null : cursor.getString(fullNameColumn);
                        String privarelId = cursor.getString(privarelIdColumn);
                        String globalId = cursor.isNull(globalIdColumn) ? null : cursor.getString(globalIdColumn);
                        CoordinateConverter coordinateConverter = favoriteTooltipDao.coordinateConverter;
                        String coordinateValue = cursor.isNull(coordinateColumn) ? null : cursor.getString(coordinateColumn);
                        coordinateConverter.getClass();
                        Coordinate coordinate = CoordinateConverter.toCoordinate(coordinateValue);
                        String transportationTypesValue = cursor.isNull(transportationTypesColumn) ? null : cursor.getString(transportationTypesColumn);
                        List<NamedTransportType> transportationTypes = favoriteTooltipDao.vehicleListConverter.from(transportationTypesValue);
                        String transportationTypesUriValue = cursor.isNull(transportationTypesUriColumn) ? null : cursor.getString(transportationTypesUriColumn);
                        Uri transportationTypesUri = favoriteTooltipDao.uriConverter.from(transportationTypesUriValue);
                        Integer time = null;
                        Integer placeTypeValue = cursor.isNull(placeTypeColumn) ? null : Integer.valueOf(cursor.getInt(placeTypeColumn));
                        PlaceType placeType = favoriteTooltipDao.placeTypeConverter.from(placeTypeValue);
                        Integer favoriteTypeValue = cursor.isNull(favoriteTypeColumn) ? null : Integer.valueOf(cursor.getInt(favoriteTypeColumn));
                        FavoriteType favoriteType = favoriteTooltipDao.favoriteTypeConverter.from(favoriteTypeValue);
                        if (favoriteType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.locality.FavoriteType', but it was NULL.");
                        }
                        Integer distance = cursor.isNull(distanceColumn) ? null : Integer.valueOf(cursor.getInt(distanceColumn));
                        if (!cursor.isNull(timeColumn)) {
                            time = Integer.valueOf(cursor.getInt(timeColumn));
                        }
                        tooltips.add(new FavoriteTooltip(uid, new Place(placeUid, name, city, combinedName, favoriteName, fullName, privarelId, globalId, coordinate, transportationTypes, transportationTypesUri, placeType, favoriteType, distance, time, cursor.getInt(sortIndexColumn)), count, acknowledged));
                    }
                    return tooltips;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every variant ends in the same mapping, and the returned list is what the Flow emits
        // after each change to favorite_tooltip.
        int i = this.variant;
        switch (i) {
            case 0:
                return loadFavoriteTooltips();
        }
        return loadFavoriteTooltips();
    }

    @Override // java.lang.Object
    public final void finalize() {
        // Returns the query to Room's pool, whatever the variant. This runs only once the instance
        // is unreachable, so the query stays held for as long as the Flow keeps this callable.
        int i = this.variant;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (i) {
            case 0:
                roomSQLiteQuery.release();
                return;
            default:
                roomSQLiteQuery.release();
                return;
        }
    }

    /**
     * Stores the variant, DAO and query as given. The query is expected to come from
     * RoomSQLiteQuery.acquire, matching the release in finalize.
     */
    public FavoriteTooltipQuery(FavoriteTooltipDao favoriteTooltipDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.variant = i;
        this.dao = favoriteTooltipDao;
        this.query = roomSQLiteQuery;
    }
}
