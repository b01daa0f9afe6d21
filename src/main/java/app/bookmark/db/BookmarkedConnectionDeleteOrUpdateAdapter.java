/*
 * Binds a BookmarkedConnectionEntity to the placeholders of one of two Room statements picked by
 * the variant number: variant 0 deletes the row with the entity's uid, and any other variant
 * rewrites every column of that row with UPDATE OR ABORT, including the sixteen flattened
 * via-place columns. Room builds the SQL through createQuery and then hands each entity to bind,
 * which casts it and passes it to bindEntity. The parameter indices in bindEntity must follow the
 * placeholder order in createQuery. The converters for dates, coordinates, transport types, URIs,
 * place types and favorite types come from the DAO held here.
 */
package app.bookmark.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionEntity;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty;

public final class BookmarkedConnectionDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Source of the column converters used by the update branch; the delete branch never reads it.
     */
    public final BookmarkedConnectionDao dao;
    /**
     * Chooses both the SQL text and the binding, so this one value keeps them in step: 0 means
     * delete, and every other value means update.
     */
    public final int variant;

    public BookmarkedConnectionDeleteOrUpdateAdapter(BookmarkedConnectionDao bookmarkedConnectionDao, RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
        this.dao = bookmarkedConnectionDao;
    }

    /**
     * Both branches are the same. The cast throws ClassCastException when Room passes an object
     * that is not a BookmarkedConnectionEntity.
     */
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                bindEntity(supportSQLiteStatement, (BookmarkedConnectionEntity) obj);
                return;
            default:
                bindEntity(supportSQLiteStatement, (BookmarkedConnectionEntity) obj);
                return;
        }
    }

    /**
     * Binds one placeholder for the delete and 23 for the update: indices 1 to 6 are the
     * connection columns, 7 to 22 are the via place, and 23 is the uid in the WHERE clause.
     */
    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, BookmarkedConnectionEntity entity) {
        int variant = this.variant;
        BookmarkedConnectionDao bookmarkedConnectionDao = this.dao;
        switch (variant) {
            case 0:
                // The delete has a single placeholder, which is the uid matched in its WHERE
                // clause.
                supportSQLiteStatement.bindLong(1, entity.getUid());
                break;
            default:
                // The SET list also writes the uid, and the same value is bound again at index 23,
                // so the row keeps its key.
                supportSQLiteStatement.bindLong(1, entity.getUid());
                String model = entity.getScheduleJson();
                if (model == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, model);
                }
                // The flag is stored as 1 for true and 0 for false; the reader treats any nonzero
                // value as true.
                supportSQLiteStatement.bindLong(3, entity.getSearchDateTimeIsDeparture() ? 1L : 0L);
                // The penalty list goes through Penalty.Converter as text, and a null result is
                // written as SQL NULL instead of being passed to bindString.
                String penalties = Penalty.Converter.fromPenalties(entity.getSearchPenalties());
                if (penalties == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, penalties);
                }
                // The DAO's date-time converter turns the update time into text. On load, the
                // reader throws if its converter gives back null for this column, so a null stored
                // here makes the next load fail.
                String lastUpdateTime = bookmarkedConnectionDao.dateTimeConverter.fromDateTime(entity.getLastUpdateTime());
                if (lastUpdateTime == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, lastUpdateTime);
                }
                supportSQLiteStatement.bindLong(6, entity.getPlannedDataHash());
                // The via place is stored inline in this row, and its sixteen fields take indices
                // 7 to 22.
                Place place = entity.getSearchVia();
                if (place != null) {
                    supportSQLiteStatement.bindLong(7, place.uid);
                    String name = place.name;
                    if (name == null) {
                        supportSQLiteStatement.bindNull(8);
                    } else {
                        supportSQLiteStatement.bindString(8, name);
                    }
                    String city = place.city;
                    if (city == null) {
                        supportSQLiteStatement.bindNull(9);
                    } else {
                        supportSQLiteStatement.bindString(9, city);
                    }
                    String combinedName = place.combinedName;
                    if (combinedName == null) {
                        supportSQLiteStatement.bindNull(10);
                    } else {
                        supportSQLiteStatement.bindString(10, combinedName);
                    }
                    String favoriteName = place.favoriteName;
                    if (favoriteName == null) {
                        supportSQLiteStatement.bindNull(11);
                    } else {
                        supportSQLiteStatement.bindString(11, favoriteName);
                    }
                    String fullName = place.fullName;
                    if (fullName == null) {
                        supportSQLiteStatement.bindNull(12);
                    } else {
                        supportSQLiteStatement.bindString(12, fullName);
                    }
                    // Privarel id is bound with no null check, unlike the other strings here.
                    supportSQLiteStatement.bindString(13, place.privarelId);
                    String globalId = place.globalId;
                    if (globalId == null) {
                        supportSQLiteStatement.bindNull(14);
                    } else {
                        supportSQLiteStatement.bindString(14, globalId);
                    }
                    // The coordinate, transport types and URI are turned into text by DAO
                    // converters, and each null result is bound as NULL.
                    String coordinate = bookmarkedConnectionDao.hashConverter.fromCoordinate(place.coordinate);
                    if (coordinate == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindString(15, coordinate);
                    }
                    String transportTypes = bookmarkedConnectionDao.vehicleListConverter.to(place.transportTypes);
                    if (transportTypes == null) {
                        supportSQLiteStatement.bindNull(16);
                    } else {
                        supportSQLiteStatement.bindString(16, transportTypes);
                    }
                    String transportationTypeUri = bookmarkedConnectionDao.uriConverter.to(place.transportationTypeUri);
                    if (transportationTypeUri == null) {
                        supportSQLiteStatement.bindNull(17);
                    } else {
                        supportSQLiteStatement.bindString(17, transportationTypeUri);
                    }
                    // Place and favorite types become Integer codes bound as longs, and a null
                    // code is bound as NULL. On load, a favorite type that converts to null makes
                    // the whole load throw.
                    Integer placeType = bookmarkedConnectionDao.placeTypeConverter.to(place.placeType);
                    if (placeType == null) {
                        supportSQLiteStatement.bindNull(18);
                    } else {
                        supportSQLiteStatement.bindLong(18, placeType.intValue());
                    }
                    Integer favoriteType = bookmarkedConnectionDao.favoriteTypeConverter.to(place.favoriteType);
                    if (favoriteType == null) {
                        supportSQLiteStatement.bindNull(19);
                    } else {
                        supportSQLiteStatement.bindLong(19, favoriteType.intValue());
                    }
                    Integer distance = place.distance;
                    if (distance == null) {
                        supportSQLiteStatement.bindNull(20);
                    } else {
                        supportSQLiteStatement.bindLong(20, distance.intValue());
                    }
                    Integer time = place.time;
                    if (time == null) {
                        supportSQLiteStatement.bindNull(21);
                    } else {
                        supportSQLiteStatement.bindLong(21, time.intValue());
                    }
                    // The sort index is a primitive, so whenever a via place is present this
                    // column is bound and never left NULL.
                    supportSQLiteStatement.bindLong(22, place.sortIndex);
                } else {
                    // With no via place, all sixteen columns become NULL.
                    // BookmarkedConnectionQuery reads exactly that state back as a null place; a
                    // single non-null column there would make it build a Place.
                    supportSQLiteStatement.bindNull(7);
                    supportSQLiteStatement.bindNull(8);
                    supportSQLiteStatement.bindNull(9);
                    supportSQLiteStatement.bindNull(10);
                    supportSQLiteStatement.bindNull(11);
                    supportSQLiteStatement.bindNull(12);
                    supportSQLiteStatement.bindNull(13);
                    supportSQLiteStatement.bindNull(14);
                    supportSQLiteStatement.bindNull(15);
                    supportSQLiteStatement.bindNull(16);
                    supportSQLiteStatement.bindNull(17);
                    supportSQLiteStatement.bindNull(18);
                    supportSQLiteStatement.bindNull(19);
                    supportSQLiteStatement.bindNull(20);
                    supportSQLiteStatement.bindNull(21);
                    supportSQLiteStatement.bindNull(22);
                }
                // Index 23 fills the WHERE clause, so the update touches only the row whose uid
                // equals the entity's uid; when no row matches, nothing is changed.
                supportSQLiteStatement.bindLong(23, entity.getUid());
                break;
        }
    }

    /**
     * Variant 0 yields the delete, and any other value yields the update. The update's SET columns
     * run in the same order as indices 1 to 22 in bindEntity, with the WHERE uid last at 23. OR
     * ABORT makes a constraint violation undo this statement's changes and raise an error. For
     * example, swapping viaplace_name and viaplace_city here without also swapping indices 8 and 9
     * would store each value in the other's column.
     */
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return switch (this.variant) {
            case 0 -> "DELETE FROM `bookmarked_connection` WHERE `bookmarked_connection_uid` = ?";
            default -> "UPDATE OR ABORT `bookmarked_connection` SET `bookmarked_connection_uid` = ?,`bookmarked_connection_model` = ?,`bookmarked_connection_search_date_time_is_departure` = ?,`bookmarked_connection_search_penalties` = ?,`bookmarked_connection_last_update_time` = ?,`bookmarked_connection_planned_data_hash` = ?,`viaplace_uid` = ?,`viaplace_name` = ?,`viaplace_city` = ?,`viaplace_combined_name` = ?,`viaplace_favorite_name` = ?,`viaplace_full_name` = ?,`viaplace_privarel_id` = ?,`viaplace_global_id` = ?,`viaplace_coordinate` = ?,`viaplace_transportation_types` = ?,`viaplace_transportation_types_uri` = ?,`viaplace_place_type` = ?,`viaplace_favorite_type` = ?,`viaplace_distance` = ?,`viaplace_time` = ?,`viaplace_sort_index` = ? WHERE `bookmarked_connection_uid` = ?";
        };
    }
}
