/*
 * Maps rows of the contact table to ContactEntity objects for the Callable that ContactDao hands
 * to Room's flow support, which calls it again each time the contact table changes. Kind 0 turns
 * every row into an element of a list; any other kind returns an entity for the first row, or null
 * when there is none. Both branches look up column indexes by name, rebuild the nested Place from
 * the place_ columns through the dao's converters and close the cursor on exit. The pooled query
 * they share is released in finalize.
 */
package app.places;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.parcel.NamedTransportType;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

import de.zenbetro.info.repositories.database.entity.locality.ContactEntity;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.location.Coordinate;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The raw Callable type lets call return either a List of entities or a single, possibly null,
 * entity depending on kind.
 */
public final class ContactQuery implements Callable {
    public final int kind;
    public final ContactDao dao;
    /**
     * ContactDao acquires and binds this query, and it is run again on every call; it is released
     * only in finalize.
     */
    public final RoomSQLiteQuery query;

    public ContactQuery(ContactDao contactDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        kind = i;
        dao = contactDao;
        query = roomSQLiteQuery;
    }

    // kind 0 maps every row to a list, any other kind maps only the first row (or null)
    @Override
    public final Object call() {
        // Stays null for the single-row branch when the cursor has no rows, and that null is what
        // the branch returns.
        ContactEntity contactEntity = null;
        switch (this.kind) {
            case 0:
                ContactDao contactDao = this.dao;
                // Runs the bound query against the dao's database with no cancellation signal; the
                // finally block closes the cursor whether mapping succeeds or throws.
                Cursor query2 = DBUtil.query(contactDao.database, query, false, null);
                try {
                    // Indexes are resolved once by column name rather than by position, so the
                    // mapping holds whatever order SELECT * returns; a missing column throws
                    // before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "contact_uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "contact_hash");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "contact_last_checkname");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "place_uid");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "place_name");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "place_city");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "place_combined_name");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "place_favorite_name");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "place_full_name");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "place_privarel_id");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "place_global_id");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "place_coordinate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "place_transportation_types");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "place_transportation_types_uri");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "place_place_type");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "place_favorite_type");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "place_distance");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "place_time");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "place_sort_index");
                    // Sized to the row count so the list does not grow while it fills.
                    ArrayList listMapped = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // contact_uid and contact_hash are read as plain ints, matching the int
                        // fields the update adapter binds as longs.
                        int i2 = query2.getInt(columnIndexOrThrow);
                        int i3 = query2.getInt(columnIndexOrThrow2);
                        String string = query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3);
                        // The last check time is required: when the converter returns null, the
                        // call throws IllegalStateException, so one such row fails the entire
                        // list.
                        LocalDateTime s = contactDao.dateTimeConverter.toDateTime(string);
                        if (s == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        Place place;
                        // A place is absent only when all sixteen place columns are NULL, the
                        // state ContactDeleteUpdateAdapter writes for a null place. If even one
                        // column, say place_name, holds a value, a Place is built and the other
                        // fields come from their own columns.
                        if (query2.isNull(columnIndexOrThrow4) && query2.isNull(columnIndexOrThrow5) && query2.isNull(columnIndexOrThrow6) && query2.isNull(columnIndexOrThrow7) && query2.isNull(columnIndexOrThrow8) && query2.isNull(columnIndexOrThrow9) && query2.isNull(columnIndexOrThrow10) && query2.isNull(columnIndexOrThrow11) && query2.isNull(columnIndexOrThrow12) && query2.isNull(columnIndexOrThrow13) && query2.isNull(columnIndexOrThrow14) && query2.isNull(columnIndexOrThrow15) && query2.isNull(columnIndexOrThrow16) && query2.isNull(columnIndexOrThrow17) && query2.isNull(columnIndexOrThrow18) && query2.isNull(columnIndexOrThrow19)) {
                            place = null;
                        } else {
                            int i4 = query2.getInt(columnIndexOrThrow4);
                            String string2 = query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5);
                            String string3 = query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6);
                            String string4 = query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7);
                            String string5 = query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8);
                            String string6 = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                            // The privarel id is read without a null check and is passed straight
                            // into Place.
                            String string7 = query2.getString(columnIndexOrThrow10);
                            String string8 = query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11);
                            String string9 = query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12);
                            // Each stored string, or null for a NULL column, goes to its
                            // converter; the converter decides what a null input yields.
                            Coordinate coordinate = CoordinateConverter.toCoordinate(string9);
                            String string10 = query2.isNull(columnIndexOrThrow13) ? null : query2.getString(columnIndexOrThrow13);
                            // The transport type list and its URI are rebuilt from their stored
                            // strings by the same converter instances ContactDeleteUpdateAdapter
                            // writes with.
                            List<NamedTransportType> transportTypes = contactDao.vehicleListConverter.from(string10);
                            String string11 = query2.isNull(columnIndexOrThrow14) ? null : query2.getString(columnIndexOrThrow14);
                            Uri uri = contactDao.uriConverter.from(string11);
                            // Type columns hold integer codes; NULL is passed on as a null Integer
                            // rather than 0, so the converter can tell the two apart.
                            Integer valueOf = query2.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow15));
                            PlaceType placeType = contactDao.placeTypeConverter.from(valueOf);
                            Integer valueOf2 = query2.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow16));
                            FavoriteType from = contactDao.favoriteTypeConverter.from(valueOf2);
                            // Once a Place is built, its favorite type is mandatory, so a code the
                            // converter maps to null throws; the place type, by contrast, may stay
                            // null.
                            if (from == null) {
                                throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.locality.FavoriteType', but it was NULL.");
                            }
                            Integer valueOf3 = query2.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow17));
                            Integer valueOf4 = query2.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow18));
                            // Constructor arguments follow the place_ column order from place_uid
                            // to place_sort_index.
                            place = new Place(i4, string2, string3, string4, string5, string6, string7, string8, coordinate, transportTypes, uri, placeType, from, valueOf3, valueOf4, query2.getInt(columnIndexOrThrow19));
                        }
                        // ContactEntity takes uid, hash, place and then the check time, so the
                        // time column read third goes last.
                        listMapped.add(new ContactEntity(i2, i3, place, s));
                    }
                    // An empty cursor gives an empty list, not null.
                    return listMapped;
                } finally {
                    query2.close();
                }
            // Same mapping as kind 0 but for a single row; observeByHash uses this branch.
            default:
                ContactDao contactDao2 = this.dao;
                // Same query call as in the list branch; the finally block below closes this
                // cursor.
                Cursor query3 = DBUtil.query(contactDao2.database, query, false, null);
                try {
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query3, "contact_uid");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query3, "contact_hash");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query3, "contact_last_checkname");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query3, "place_uid");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query3, "place_name");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query3, "place_city");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query3, "place_combined_name");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query3, "place_favorite_name");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query3, "place_full_name");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query3, "place_privarel_id");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query3, "place_global_id");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query3, "place_coordinate");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query3, "place_transportation_types");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query3, "place_transportation_types_uri");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query3, "place_place_type");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query3, "place_favorite_type");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query3, "place_distance");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query3, "place_time");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query3, "place_sort_index");
                    // moveToFirst is false for an empty result, which leaves contactEntity null;
                    // rows after the first are ignored, so two contacts sharing a hash yield only
                    // the first one the query returns.
                    if (query3.moveToFirst()) {
                        int i5 = query3.getInt(columnIndexOrThrow20);
                        int i6 = query3.getInt(columnIndexOrThrow21);
                        String string12 = query3.isNull(columnIndexOrThrow22) ? null : query3.getString(columnIndexOrThrow22);
                        LocalDateTime s2 = contactDao2.dateTimeConverter.toDateTime(string12);
                        // Same rule as in the list branch: a null check time throws.
                        if (s2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        Place place2;
                        // The same all-NULL test as in the list branch decides between no place
                        // and a built Place.
                        if (query3.isNull(columnIndexOrThrow23) && query3.isNull(columnIndexOrThrow24) && query3.isNull(columnIndexOrThrow25) && query3.isNull(columnIndexOrThrow26) && query3.isNull(columnIndexOrThrow27) && query3.isNull(columnIndexOrThrow28) && query3.isNull(columnIndexOrThrow29) && query3.isNull(columnIndexOrThrow30) && query3.isNull(columnIndexOrThrow31) && query3.isNull(columnIndexOrThrow32) && query3.isNull(columnIndexOrThrow33) && query3.isNull(columnIndexOrThrow34) && query3.isNull(columnIndexOrThrow35) && query3.isNull(columnIndexOrThrow36) && query3.isNull(columnIndexOrThrow37) && query3.isNull(columnIndexOrThrow38)) {
                            place2 = null;
                        } else {
                            int i7 = query3.getInt(columnIndexOrThrow23);
                            String string13 = query3.isNull(columnIndexOrThrow24) ? null : query3.getString(columnIndexOrThrow24);
                            String string14 = query3.isNull(columnIndexOrThrow25) ? null : query3.getString(columnIndexOrThrow25);
                            String string15 = query3.isNull(columnIndexOrThrow26) ? null : query3.getString(columnIndexOrThrow26);
                            String string16 = query3.isNull(columnIndexOrThrow27) ? null : query3.getString(columnIndexOrThrow27);
                            String string17 = query3.isNull(columnIndexOrThrow28) ? null : query3.getString(columnIndexOrThrow28);
                            String string18 = query3.getString(columnIndexOrThrow29);
                            String string19 = query3.isNull(columnIndexOrThrow30) ? null : query3.getString(columnIndexOrThrow30);
                            String string20 = query3.isNull(columnIndexOrThrow31) ? null : query3.getString(columnIndexOrThrow31);
                            // Converters are applied in the same order and to the same columns as
                            // in the list branch.
                            Coordinate coordinate2 = CoordinateConverter.toCoordinate(string20);
                            String string21 = query3.isNull(columnIndexOrThrow32) ? null : query3.getString(columnIndexOrThrow32);
                            List<NamedTransportType> transportTypes2 = contactDao2.vehicleListConverter.from(string21);
                            String string22 = query3.isNull(columnIndexOrThrow33) ? null : query3.getString(columnIndexOrThrow33);
                            Uri uri2 = contactDao2.uriConverter.from(string22);
                            Integer valueOf5 = query3.isNull(columnIndexOrThrow34) ? null : Integer.valueOf(query3.getInt(columnIndexOrThrow34));
                            PlaceType placeType2 = contactDao2.placeTypeConverter.from(valueOf5);
                            Integer valueOf6 = query3.isNull(columnIndexOrThrow35) ? null : Integer.valueOf(query3.getInt(columnIndexOrThrow35));
                            FavoriteType from2 = contactDao2.favoriteTypeConverter.from(valueOf6);
                            // A Place whose favorite type converts to null throws here too.
                            if (from2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.locality.FavoriteType', but it was NULL.");
                            }
                            Integer valueOf7 = query3.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(query3.getInt(columnIndexOrThrow36));
                            Integer valueOf8 = query3.isNull(columnIndexOrThrow37) ? null : Integer.valueOf(query3.getInt(columnIndexOrThrow37));
                            // Built with the same argument order as in the list branch.
                            place2 = new Place(i7, string13, string14, string15, string16, string17, string18, string19, coordinate2, transportTypes2, uri2, placeType2, from2, valueOf7, valueOf8, query3.getInt(columnIndexOrThrow38));
                        }
                        contactEntity = new ContactEntity(i5, i6, place2, s2);
                    }
                    return contactEntity;
                } finally {
                    // Closing here frees the cursor even when a conversion threw.
                    query3.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both kinds release the pooled RoomSQLiteQuery so Room can reuse it; because this happens
        // only when the object is finalized, the query stays acquired for as long as the flow
        // holds this callable.
        switch (this.kind) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
