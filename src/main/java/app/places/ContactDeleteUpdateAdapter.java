/*
 * Binds a ContactEntity to one of two prepared statements that Room's deletion-or-update adapter
 * runs for each entity. One is a delete keyed by contact_uid, the other an update that rewrites
 * every contact and place column of the row with that uid. Room compiles the SQL from createQuery
 * and then calls bind for each entity, which hands off to bindEntity. The converters come from the
 * owning ContactDao, so the text and integer forms written here are the ones ContactQuery converts
 * back.
 */
package app.places;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

import de.zenbetro.info.repositories.database.entity.locality.ContactEntity;
import de.zenbetro.info.repositories.database.entity.locality.Place;

// kind 0 deletes a contact, any other kind updates it
public final class ContactDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    /**
     * Source of the shared converters used while binding.
     */
    public final ContactDao dao;

    public ContactDeleteUpdateAdapter(ContactDao contactDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        kind = i;
        dao = contactDao;
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `contact` WHERE `contact_uid` = ?";
            default:
                // Placeholders 1 to 19 take the new column values and placeholder 20 the key; OR
                // ABORT makes a constraint conflict abort this statement instead of replacing or
                // ignoring rows.
                return "UPDATE OR ABORT `contact` SET `contact_uid` = ?,`contact_hash` = ?,`contact_last_checkname` = ?,`place_uid` = ?,`place_name` = ?,`place_city` = ?,`place_combined_name` = ?,`place_favorite_name` = ?,`place_full_name` = ?,`place_privarel_id` = ?,`place_global_id` = ?,`place_coordinate` = ?,`place_transportation_types` = ?,`place_transportation_types_uri` = ?,`place_place_type` = ?,`place_favorite_type` = ?,`place_distance` = ?,`place_time` = ?,`place_sort_index` = ? WHERE `contact_uid` = ?";
        }
    }

    /**
     * Placeholder positions must follow the column order in createQuery. The delete binds only the
     * uid; the update binds uid, hash, last check time, the sixteen place columns and then the uid
     * again. Nullable values are bound as SQL NULL rather than skipped, so every placeholder gets
     * a value on each call.
     */
    public final void bindEntity(SupportSQLiteStatement statement, ContactEntity contactEntity) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, contactEntity.uid);
                return;
            default:
                statement.bindLong(1, contactEntity.uid);
                statement.bindLong(2, contactEntity.hash);
                // The time is stored as the converter's string form; a null result is written as
                // NULL, which ContactQuery later rejects with an IllegalStateException.
                String B = dao.dateTimeConverter.fromDateTime(contactEntity.lastCheckName);
                if (B == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, B);
                }
                Place place = contactEntity.place;
                // A missing place writes NULL to all sixteen place columns; ContactQuery treats
                // exactly that all-NULL case as no place, so the null survives the round trip.
                if (place != null) {
                    statement.bindLong(4, place.uid);
                    String str = place.name;
                    if (str == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, str);
                    }
                    String str2 = place.city;
                    if (str2 == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, str2);
                    }
                    String str3 = place.combinedName;
                    if (str3 == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, str3);
                    }
                    String str4 = place.favoriteName;
                    if (str4 == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, str4);
                    }
                    String str5 = place.fullName;
                    if (str5 == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, str5);
                    }
                    statement.bindString(10, place.privarelId);
                    String str6 = place.globalId;
                    if (str6 == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, str6);
                    }
                    // Coordinate conversion is a static call, while the list, URI and type
                    // converters are the dao's instances.
                    String s = CoordinateConverter.fromCoordinate(place.coordinate);
                    if (s == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, s);
                    }
                    String to = dao.vehicleListConverter.to(place.transportTypes);
                    if (to == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, to);
                    }
                    String to2 = dao.uriConverter.to(place.transportationTypeUri);
                    if (to2 == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, to2);
                    }
                    // Place and favorite types are stored as the converters' integer codes; a null
                    // code is stored as NULL.
                    Integer to3 = dao.placeTypeConverter.to(place.placeType);
                    if (to3 == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindLong(15, to3.intValue());
                    }
                    Integer to4 = dao.favoriteTypeConverter.to(place.favoriteType);
                    if (to4 == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindLong(16, to4.intValue());
                    }
                    Integer num = place.distance;
                    if (num == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindLong(17, num.intValue());
                    }
                    Integer num2 = place.time;
                    if (num2 == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, num2.intValue());
                    }
                    // The sort index is a plain int and is bound in every update.
                    statement.bindLong(19, place.sortIndex);
                } else {
                    statement.bindNull(4); statement.bindNull(5); statement.bindNull(6); statement.bindNull(7);
                    statement.bindNull(8); statement.bindNull(9); statement.bindNull(10); statement.bindNull(11);
                    statement.bindNull(12); statement.bindNull(13); statement.bindNull(14); statement.bindNull(15);
                    statement.bindNull(16); statement.bindNull(17); statement.bindNull(18); statement.bindNull(19);
                }
                // The uid is bound both as the new contact_uid and as the WHERE key, so the update
                // keeps the row's uid; for example, uid 7 gives SET contact_uid = 7 ... WHERE
                // contact_uid = 7.
                statement.bindLong(20, contactEntity.uid);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Room passes each entity as Object; both kinds cast it to ContactEntity, so any other
        // type fails with ClassCastException, and bindEntity picks the placeholder layout by kind.
        switch (this.kind) {
            case 0:
                bindEntity(supportSQLiteStatement, (ContactEntity) obj);
                return;
            default:
                bindEntity(supportSQLiteStatement, (ContactEntity) obj);
                return;
        }
    }
}
