/*
 * Binds SmexPlace rows to a Room delete or update statement on the smex_place table, with the kind
 * chosen at construction. Room compiles the SQL from createQuery, then calls bind for each entity;
 * bind casts the entity to SmexPlace and forwards it to bindPlace. The delete form fills one
 * placeholder with the row uid. The update form fills twenty-one, writing the embedded Place's
 * columns next to the row's own and using converters held by the owning SmexPlaceDao. Placeholder
 * positions in bindPlace must stay in step with the column order in createQuery.
 */
package app.helpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace;

public final class SmexPlaceAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 = delete, otherwise update.
    public final int kind;
    /**
     * Supplies the type converters used when binding Place columns; SmexPlaceDao passes itself in
     * here.
     */
    public final SmexPlaceDao dao;

    public SmexPlaceAdapter(SmexPlaceDao smexPlaceDao, RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.dao = smexPlaceDao;
    }

    /**
     * Indexes are 1-based SQLite placeholders. For the delete kind, a SmexPlace with uid 5 binds 5
     * to index 1, which makes the statement delete the row whose smex_place_uid is 5.
     */
    public final void bindPlace(SupportSQLiteStatement supportSQLiteStatement, SmexPlace smexPlace) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.bindLong(1, smexPlace.uid);
                return;
            default:
                // The update binds the uid twice, at 1 for the SET clause and at 21 for the WHERE
                // clause, so the key is rewritten with its own value and the matched row keeps its
                // uid.
                supportSQLiteStatement.bindLong(1, smexPlace.uid);
                supportSQLiteStatement.bindLong(2, smexPlace.epochMillis);
                SmexPlaceDao smexPlaceDao = this.dao;
                // Only the option's label text reaches the column, and a missing option becomes
                // SQL NULL.
                LabeledOption labeledOption = smexPlace.searchContext;
                String str = null;
                if (labeledOption != null) {
                    str = labeledOption.label;
                }
                if (str == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str);
                }
                // CoordinateConverter turns the user coordinate into text, and a null result binds
                // NULL instead of a string.
                String coordinateText = CoordinateConverter.fromCoordinate(smexPlace.userCoordinate);
                if (coordinateText == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, coordinateText);
                }
                // The embedded Place is dereferenced without a null check, so a SmexPlace whose
                // place is null throws NullPointerException here, before the statement runs.
                Place place = smexPlace.place;
                supportSQLiteStatement.bindLong(5, place.uid);
                String str2 = place.name;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str2);
                }
                String city = place.city;
                if (city == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, city);
                }
                String combinedName = place.combinedName;
                if (combinedName == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, combinedName);
                }
                String str3 = place.favoriteName;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str3);
                }
                String str4 = place.fullName;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str4);
                }
                // The privarel id is bound with no null check, so the update expects it to be
                // non-null.
                supportSQLiteStatement.bindString(11, place.privarelId);
                String globalId = place.globalId;
                if (globalId == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, globalId);
                }
                String str5 = CoordinateConverter.fromCoordinate(place.coordinate);
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, str5);
                }
                // The dao's converters turn the transport types and the URI into text and turn the
                // place and favorite types into integers; any null result is stored as NULL.
                String json = smexPlaceDao.vehicleListConverter.to(place.transportTypes);
                if (json == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, json);
                }
                String uriText = smexPlaceDao.uriConverter.to(place.transportationTypeUri);
                if (uriText == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, uriText);
                }
                Integer num = smexPlaceDao.placeTypeConverter.to(place.placeType);
                if (num == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, num.intValue());
                }
                Integer num2 = smexPlaceDao.favoriteTypeConverter.to(place.favoriteType);
                if (num2 == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindLong(17, num2.intValue());
                }
                // Distance and time are nullable Integers, bound as longs when present and as NULL
                // otherwise.
                Integer distance = place.distance;
                if (distance == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindLong(18, distance.intValue());
                }
                Integer time = place.time;
                if (time == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindLong(19, time.intValue());
                }
                // sortIndex is bound with no null branch, unlike the optional fields above.
                supportSQLiteStatement.bindLong(20, place.sortIndex);
                supportSQLiteStatement.bindLong(21, smexPlace.uid);
                return;
        }
    }

    /**
     * Both branches forward to bindPlace, which switches on kind itself; the cast throws
     * ClassCastException for any object that is not a SmexPlace.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindPlace(supportSQLiteStatement, (SmexPlace) obj);
                return;
            default:
                bindPlace(supportSQLiteStatement, (SmexPlace) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        // The delete query has one placeholder and the update has twenty-one, matching the indexes
        // bindPlace fills for the same kind.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `smex_place` WHERE `smex_place_uid` = ?";
            default:
                // With OR ABORT, a constraint violation cancels this statement. Inside
                // SmexPlaceTransactionCallable, that exception also rolls back the whole batch.
                return "UPDATE OR ABORT `smex_place` SET `smex_place_uid` = ?,`smex_place_epoch_millis` = ?,`smex_place_search_context` = ?,`smex_place_coordinate` = ?,`place_uid` = ?,`place_name` = ?,`place_city` = ?,`place_combined_name` = ?,`place_favorite_name` = ?,`place_full_name` = ?,`place_privarel_id` = ?,`place_global_id` = ?,`place_coordinate` = ?,`place_transportation_types` = ?,`place_transportation_types_uri` = ?,`place_place_type` = ?,`place_favorite_type` = ?,`place_distance` = ?,`place_time` = ?,`place_sort_index` = ? WHERE `smex_place_uid` = ?";
        }
    }
}
