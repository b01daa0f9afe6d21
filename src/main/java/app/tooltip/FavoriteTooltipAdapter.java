/*
 * Binds FavoriteTooltip rows to Room's shared delete-or-update statement for the favorite_tooltip
 * table. The kind passed at construction fixes the mode. With 0, createQuery returns a DELETE
 * keyed on the tooltip uid; with any other value it returns an UPDATE OR ABORT over every column.
 * bind and bindFavoriteTooltip then fill the placeholders for that same mode, so the SQL and the
 * bindings must stay in step. The converters for the embedded place's transport types, URI, place
 * type and favorite type come from the dao that owns the adapter.
 */
package app.tooltip;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

public final class FavoriteTooltipAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction, it selects both the SQL text and the binding layout, so one instance
     * either only deletes or only updates.
     */
    public final int kind;
    /**
     * Supplies the column converters that an update bind reads; a delete does not use it.
     */
    public final FavoriteTooltipDao dao;

    public FavoriteTooltipAdapter(FavoriteTooltipDao dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        FavoriteTooltip tooltip;
        switch(this.kind) {
            case 0:
                tooltip = (FavoriteTooltip)entity;
                this.bindFavoriteTooltip(statement, tooltip);
                break;
            default:
                tooltip = (FavoriteTooltip)entity;
                this.bindFavoriteTooltip(statement, tooltip);
        }
    }

    @Override
    public final String createQuery() {
        String sql = null;
        switch(this.kind) {
            case 0:
                sql = "DELETE FROM `favorite_tooltip` WHERE `favorite_tooltip_uid` = ?";
                break;
            default:
                // The uid appears both in SET and in WHERE, and the same value is bound to indices
                // 1 and 20, so the key never changes; e.g. uid 7 yields SET uid = 7 ... WHERE uid
                // = 7. OR ABORT makes a constraint violation fail this statement and undo its
                // changes.
                sql = "UPDATE OR ABORT `favorite_tooltip` SET `favorite_tooltip_uid` = ?,`favorite_tooltip_count` = ?,`favorite_tooltip_acknowledged` = ?,`place_uid` = ?,`place_name` = ?,`place_city` = ?,`place_combined_name` = ?,`place_favorite_name` = ?,`place_full_name` = ?,`place_privarel_id` = ?,`place_global_id` = ?,`place_coordinate` = ?,`place_transportation_types` = ?,`place_transportation_types_uri` = ?,`place_place_type` = ?,`place_favorite_type` = ?,`place_distance` = ?,`place_time` = ?,`place_sort_index` = ? WHERE `favorite_tooltip_uid` = ?";
        }

        return sql;
    }

    public final void bindFavoriteTooltip(SupportSQLiteStatement statement, FavoriteTooltip tooltip) {
        switch (this.kind) {
            case 0:
                // A delete only needs the key.
                statement.bindLong(1, tooltip.getUid());
                return;
            default: {
                // Indices 1 to 3 come from the tooltip itself, 4 to 19 from its embedded place in
                // column order, and 20 is the WHERE key.
                statement.bindLong(1, tooltip.getUid());
                statement.bindLong(2, tooltip.getCount());
                // SQLite has no boolean column type, so true is stored as 1 and false as 0.
                statement.bindLong(3, tooltip.getAcknowledged() ? 1 : 0);
                // The place's fields are read directly, so getPlace() must return a non-null place
                // for an update.
                Place place = tooltip.getPlace();
                statement.bindLong(4, place.uid);
                String name = place.name;
                // Every nullable text column follows the same rule: a null field binds SQL NULL
                // instead of passing null to bindString.
                if (name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, name);
                }

                String city = place.city;
                if (city == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, city);
                }

                String combinedName = place.combinedName;
                if (combinedName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, combinedName);
                }

                String favoriteName = place.favoriteName;
                if (favoriteName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, favoriteName);
                }

                String fullName = place.fullName;
                if (fullName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, fullName);
                }

                // privarelId is bound without a null check, unlike the other place strings.
                statement.bindString(10, place.privarelId);
                String globalId = place.globalId;
                if (globalId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, globalId);
                }

                // The coordinate is stored as text, and when the converter yields null the column
                // gets NULL.
                String coordinate = CoordinateConverter.fromCoordinate(place.coordinate);
                if (coordinate == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, coordinate);
                }

                // The transport-type list and the URI are turned into text by converters owned by
                // the dao; a null converter result binds NULL.
                String transportTypes = this.dao.vehicleListConverter.to(place.transportTypes);
                if (transportTypes == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, transportTypes);
                }

                String transportationTypeUri = this.dao.uriConverter.to(place.transportationTypeUri);
                if (transportationTypeUri == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, transportationTypeUri);
                }

                // Place type and favorite type are stored as integer codes from the dao's
                // converters, and a null code binds NULL.
                Integer placeType = this.dao.placeTypeConverter.to(place.placeType);
                if (placeType == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, placeType.intValue());
                }

                Integer favoriteType = this.dao.favoriteTypeConverter.to(place.favoriteType);
                if (favoriteType == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, favoriteType.intValue());
                }

                // Distance and time are boxed and may be null, in which case they bind NULL; they
                // are unboxed only after the null check.
                Integer distance = place.distance;
                if (distance == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, distance.intValue());
                }

                Integer time = place.time;
                if (time == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, time.intValue());
                }

                // sortIndex is a primitive and is always bound, so this column is never NULL after
                // an update.
                statement.bindLong(19, place.sortIndex);
                // Placeholder 20 is the WHERE key, so the row updated is the one whose uid matches
                // the tooltip's uid.
                statement.bindLong(20, tooltip.getUid());
                return;
            }
        }
    }
}
