/*
 * Runs a prepared Room query against the bookmarked_connection table and turns each result row
 * into a BookmarkedConnectionEntity, rebuilding the via place from its sixteen flattened columns.
 * As a Callable, call runs loadBookmarkedConnections, which opens a cursor on the DAO's database,
 * resolves every column index by name, decodes typed columns through the DAO's converters and
 * closes the cursor in a finally block. The query is released in finalize. The variant number
 * picks a branch, but both branches run the same mapping. The columns read match those that the
 * update in BookmarkedConnectionDeleteOrUpdateAdapter writes, so values written there come back
 * through the same converters.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.places.FavoriteType;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionEntity;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BookmarkedConnectionQuery implements Callable {
    /**
     * Provides the database the query runs on and the converters that decode stored text and
     * integer codes.
     */
    public final BookmarkedConnectionDao dao;
    /**
     * Holds the statement and its bound arguments; every call reuses it, and finalize releases it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Picks the branch in each method; the branches are identical in this class.
     */
    public final int variant;

    public BookmarkedConnectionQuery(BookmarkedConnectionDao bookmarkedConnectionDao, RoomSQLiteQuery roomSQLiteQuery, int variant) {
        this.variant = variant;
        this.dao = bookmarkedConnectionDao;
        this.query = roomSQLiteQuery;
    }

    /**
     * Turns a null favorite type into an IllegalStateException instead of passing it to Place, and
     * returns a non-null value unchanged. It is applied only to the via place's favorite type, so
     * a stored via place whose favorite-type column converts to null makes the whole load fail.
     */
    private static FavoriteType requireFavoriteType(FavoriteType favoriteType) {
        if (favoriteType == null) {
            throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.locality.FavoriteType', but it was NULL.");
        }
        return favoriteType;
    }

    /**
     * Returns a new list with one entity per row, in cursor order; an empty result gives an empty
     * list. If mapping any row throws, nothing is returned: the cursor is still closed in finally,
     * and the partial list is dropped.
     */
    public final ArrayList loadBookmarkedConnections() {
        int variant = this.variant;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        BookmarkedConnectionDao bookmarkedConnectionDao = this.dao;
        switch (variant) {
            case 0:
                RoomDatabase roomDatabase = bookmarkedConnectionDao.database;
                // The null last argument runs the query with no cancellation signal.
                Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Each lookup throws IllegalArgumentException when the named column is absent
                    // from the result. The query must therefore select all 22 columns; a narrower
                    // projection fails before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookmarked_connection_uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookmarked_connection_model");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookmarked_connection_search_date_time_is_departure");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookmarked_connection_search_penalties");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookmarked_connection_last_update_time");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookmarked_connection_planned_data_hash");
                    // The sixteen viaplace_ columns are resolved by name, so their position in the
                    // SELECT list does not matter.
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_uid");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_name");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_city");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_combined_name");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_favorite_name");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_full_name");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_privarel_id");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_global_id");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_coordinate");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_transportation_types");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_transportation_types_uri");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_place_type");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_favorite_type");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_distance");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_time");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viaplace_sort_index");
                    // Sized to the row count up front, so adding one entity per row does not grow
                    // the list.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        int uid = cursorQuery.getInt(columnIndexOrThrow);
                        String model = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                        // Any nonzero integer counts as departure. The adapter writes 1 or 0, so a
                        // round trip keeps the flag.
                        boolean isDeparture = cursorQuery.getInt(columnIndexOrThrow3) != 0;
                        // A NULL column reaches Penalty.Converter as null. If the converter
                        // returns null, the row is rejected with IllegalStateException, so every
                        // stored row must decode to a list.
                        List<Penalty> penalties = Penalty.Converter.toPenalties(cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4));
                        if (penalties == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<de.zenbetro.info.repositories.repository.privarel.model.route.Penalty>', but it was NULL.");
                        }
                        String lastUpdateText = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                        // The same rule holds for the update time: a value that the DAO's
                        // converter maps to null aborts the load.
                        LocalDateTime lastUpdateTime = bookmarkedConnectionDao.dateTimeConverter.toDateTime(lastUpdateText);
                        if (lastUpdateTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // The planned data hash is read back as an int, matching the int the
                        // adapter binds through bindLong.
                        int plannedDataHash = cursorQuery.getInt(columnIndexOrThrow6);
                        // The via place is null only when all 16 via columns are null; one
                        // non-null column is enough to build a Place. In that case uid and sort
                        // index read as 0 when null, privarel id is read without a null check, and a
                        // null favorite type throws.
                        Place place = (cursorQuery.isNull(columnIndexOrThrow7) && cursorQuery.isNull(columnIndexOrThrow8) && cursorQuery.isNull(columnIndexOrThrow9) && cursorQuery.isNull(columnIndexOrThrow10) && cursorQuery.isNull(columnIndexOrThrow11) && cursorQuery.isNull(columnIndexOrThrow12) && cursorQuery.isNull(columnIndexOrThrow13) && cursorQuery.isNull(columnIndexOrThrow14) && cursorQuery.isNull(columnIndexOrThrow15) && cursorQuery.isNull(columnIndexOrThrow16) && cursorQuery.isNull(columnIndexOrThrow17) && cursorQuery.isNull(columnIndexOrThrow18) && cursorQuery.isNull(columnIndexOrThrow19) && cursorQuery.isNull(columnIndexOrThrow20) && cursorQuery.isNull(columnIndexOrThrow21) && cursorQuery.isNull(columnIndexOrThrow22)) ? null : new Place(cursorQuery.getInt(columnIndexOrThrow7), cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10), cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11), cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12), cursorQuery.getString(columnIndexOrThrow13), cursorQuery.isNull(columnIndexOrThrow14) ? null : cursorQuery.getString(columnIndexOrThrow14), bookmarkedConnectionDao.hashConverter.toCoordinate(cursorQuery.isNull(columnIndexOrThrow15) ? null : cursorQuery.getString(columnIndexOrThrow15)), bookmarkedConnectionDao.vehicleListConverter.from(cursorQuery.isNull(columnIndexOrThrow16) ? null : cursorQuery.getString(columnIndexOrThrow16)), bookmarkedConnectionDao.uriConverter.from(cursorQuery.isNull(columnIndexOrThrow17) ? null : cursorQuery.getString(columnIndexOrThrow17)), bookmarkedConnectionDao.placeTypeConverter.from(cursorQuery.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow18))), requireFavoriteType(bookmarkedConnectionDao.favoriteTypeConverter.from(cursorQuery.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow19)))), cursorQuery.isNull(columnIndexOrThrow20) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow20)), cursorQuery.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow21)), cursorQuery.getInt(columnIndexOrThrow22));
                        // The entity takes its values in a different order from the columns: the
                        // place comes third, before the departure flag, penalties, update time and
                        // planned data hash.
                        arrayList.add(new BookmarkedConnectionEntity(uid, model, place, isDeparture, penalties, lastUpdateTime, plannedDataHash));
                    }
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // before the caller receives the list.
                    return arrayList;
                } finally {
                    // Closing here also covers rows that throw, so a failed load does not leave
                    // this cursor open.
                    cursorQuery.close();
                }
            // Same mapping as variant 0, with its own cursor and column indices. A change to one
            // branch needs the same change in the other, or the two variants will read rows
            // differently.
            default:
                RoomDatabase roomDatabase2 = bookmarkedConnectionDao.database;
                Cursor cursorQuery2 = DBUtil.query(roomDatabase2, roomSQLiteQuery, false, null);
                try {
                    // Indices are looked up again because this branch reads its own cursor.
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "bookmarked_connection_uid");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "bookmarked_connection_model");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "bookmarked_connection_search_date_time_is_departure");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "bookmarked_connection_search_penalties");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "bookmarked_connection_last_update_time");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "bookmarked_connection_planned_data_hash");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_uid");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_name");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_city");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_combined_name");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_favorite_name");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_full_name");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_privarel_id");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_global_id");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_coordinate");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_transportation_types");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_transportation_types_uri");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_place_type");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_favorite_type");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_distance");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_time");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "viaplace_sort_index");
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    while (cursorQuery2.moveToNext()) {
                        int uid2 = cursorQuery2.getInt(columnIndexOrThrow23);
                        String model2 = cursorQuery2.isNull(columnIndexOrThrow24) ? null : cursorQuery2.getString(columnIndexOrThrow24);
                        boolean isDeparture2 = cursorQuery2.getInt(columnIndexOrThrow25) != 0;
                        List<Penalty> penalties2 = Penalty.Converter.toPenalties(cursorQuery2.isNull(columnIndexOrThrow26) ? null : cursorQuery2.getString(columnIndexOrThrow26));
                        // The same null rules as the first branch apply to penalties and the
                        // update time.
                        if (penalties2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<de.zenbetro.info.repositories.repository.privarel.model.route.Penalty>', but it was NULL.");
                        }
                        String lastUpdateText2 = cursorQuery2.isNull(columnIndexOrThrow27) ? null : cursorQuery2.getString(columnIndexOrThrow27);
                        LocalDateTime lastUpdateTime2 = bookmarkedConnectionDao.dateTimeConverter.toDateTime(lastUpdateText2);
                        if (lastUpdateTime2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        int plannedDataHash2 = cursorQuery2.getInt(columnIndexOrThrow28);
                        // Same via-place rule as the first branch: the place is null only when all
                        // sixteen via columns are NULL, and requireFavoriteType guards the
                        // favorite type.
                        Place place2 = (cursorQuery2.isNull(columnIndexOrThrow29) && cursorQuery2.isNull(columnIndexOrThrow30) && cursorQuery2.isNull(columnIndexOrThrow31) && cursorQuery2.isNull(columnIndexOrThrow32) && cursorQuery2.isNull(columnIndexOrThrow33) && cursorQuery2.isNull(columnIndexOrThrow34) && cursorQuery2.isNull(columnIndexOrThrow35) && cursorQuery2.isNull(columnIndexOrThrow36) && cursorQuery2.isNull(columnIndexOrThrow37) && cursorQuery2.isNull(columnIndexOrThrow38) && cursorQuery2.isNull(columnIndexOrThrow39) && cursorQuery2.isNull(columnIndexOrThrow40) && cursorQuery2.isNull(columnIndexOrThrow41) && cursorQuery2.isNull(columnIndexOrThrow42) && cursorQuery2.isNull(columnIndexOrThrow43) && cursorQuery2.isNull(columnIndexOrThrow44)) ? null : new Place(cursorQuery2.getInt(columnIndexOrThrow29), cursorQuery2.isNull(columnIndexOrThrow30) ? null : cursorQuery2.getString(columnIndexOrThrow30), cursorQuery2.isNull(columnIndexOrThrow31) ? null : cursorQuery2.getString(columnIndexOrThrow31), cursorQuery2.isNull(columnIndexOrThrow32) ? null : cursorQuery2.getString(columnIndexOrThrow32), cursorQuery2.isNull(columnIndexOrThrow33) ? null : cursorQuery2.getString(columnIndexOrThrow33), cursorQuery2.isNull(columnIndexOrThrow34) ? null : cursorQuery2.getString(columnIndexOrThrow34), cursorQuery2.getString(columnIndexOrThrow35), cursorQuery2.isNull(columnIndexOrThrow36) ? null : cursorQuery2.getString(columnIndexOrThrow36), bookmarkedConnectionDao.hashConverter.toCoordinate(cursorQuery2.isNull(columnIndexOrThrow37) ? null : cursorQuery2.getString(columnIndexOrThrow37)), bookmarkedConnectionDao.vehicleListConverter.from(cursorQuery2.isNull(columnIndexOrThrow38) ? null : cursorQuery2.getString(columnIndexOrThrow38)), bookmarkedConnectionDao.uriConverter.from(cursorQuery2.isNull(columnIndexOrThrow39) ? null : cursorQuery2.getString(columnIndexOrThrow39)), bookmarkedConnectionDao.placeTypeConverter.from(cursorQuery2.isNull(columnIndexOrThrow40) ? null : Integer.valueOf(cursorQuery2.getInt(columnIndexOrThrow40))), requireFavoriteType(bookmarkedConnectionDao.favoriteTypeConverter.from(cursorQuery2.isNull(columnIndexOrThrow41) ? null : Integer.valueOf(cursorQuery2.getInt(columnIndexOrThrow41)))), cursorQuery2.isNull(columnIndexOrThrow42) ? null : Integer.valueOf(cursorQuery2.getInt(columnIndexOrThrow42)), cursorQuery2.isNull(columnIndexOrThrow43) ? null : Integer.valueOf(cursorQuery2.getInt(columnIndexOrThrow43)), cursorQuery2.getInt(columnIndexOrThrow44));
                        arrayList2.add(new BookmarkedConnectionEntity(uid2, model2, place2, isDeparture2, penalties2, lastUpdateTime2, plannedDataHash2));
                    }
                    return arrayList2;
                } finally {
                    // Closed on success and on failure alike.
                    cursorQuery2.close();
                }
        }
    }

    /**
     * Runs the query afresh on each call, so every call opens a new cursor and returns a new list
     * typed as Object.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int variant = this.variant;
        return switch (variant) {
            case 0 -> loadBookmarkedConnections();
            default -> loadBookmarkedConnections();
        };
    }

    /**
     * Runs when the garbage collector reclaims this object. It hands the RoomSQLiteQuery back to
     * Room, which may reuse it for another query.
     */
    @Override
    public final void finalize() {
        int variant = this.variant;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (variant) {
            case 0:
                roomSQLiteQuery.release();
                break;
            default:
                roomSQLiteQuery.release();
                break;
        }
    }
}
