/*
 * Inserts rows into one of four tables (announcement, announcement_location,
 * announcement_time_range or announcement_link), chosen by the type passed at construction.
 * createQuery returns the INSERT OR ABORT statement for that table. The overriding bind(Object)
 * casts the entity by the same type and hands it to the overload that fills the placeholders in
 * that statement's column order. The DAO given to the constructor supplies the converters that
 * turn dates, reasons, transportation types, vehicle lists, URIs and place or favorite types into
 * strings or numbers. A nullable value becomes SQL NULL, and an absent embedded line, begin place
 * or end place has every one of its columns bound to NULL.
 */
package announcement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.common.line.VehicleListConverter;
import de.zenbetro.info.repositories.database.converter.OffsetDateTimeConverter;
import de.zenbetro.info.repositories.database.converter.UriTypeConverter;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementEntity;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange;
import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

import java.time.OffsetDateTime;

public final class AnnouncementInsertionAdapter extends EntityInsertionAdapter {

    // Selects the table: 0 announcement, 1 location, 2 time range, otherwise link
    public final int type;

    /**
     * The DAO whose converter fields every bind overload reads: offsetDateTimeConverter,
     * announcementReasonConverter, transportationTypeConverter, placeTypeConverter,
     * favoriteTypeConverter, uriConverter and vehicleListConverter. The adapter holds no
     * converters of its own.
     */
    public final AnnouncementDao __converters;

    /**
     * The SQL and the binding both switch on this one final type, so they stay in step. Any value
     * other than 0, 1 or 2 selects the link table in both places.
     */
    public AnnouncementInsertionAdapter(AnnouncementDao announcementDao, RoomDatabase roomDatabase, int type) {
        super(roomDatabase);
        this.type = type;
        this.__converters = announcementDao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // Each column list fixes the 1-based indices its bind overload uses, so moving a column
        // here means moving its bind index too. nullif(?, 0) stores a bound uid of 0 as NULL.
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate uid, fail the statement
        // with an exception instead of replacing the existing row.
        switch (this.type) {
            case 0:
                // 13 placeholders: nine announcement columns, then the four columns of the
                // embedded publication time range at indices 10 to 13.
                return "INSERT OR ABORT INTO `announcement` (`announcement_uid`,`announcement_description`,`announcement_last_modified`,`announcement_privarel_id`,`announcement_version`,`announcement_summary`,`announcement_planned`,`announcement_reason`,`announcement_broadcast_relevant`,`announcement_time_range_uid`,`announcement_time_range_announcement_id`,`announcement_time_range_begin`,`announcement_time_range_end`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // 45 placeholders: four location columns, nine line columns at 5 to 13, sixteen
                // begin-place columns at 14 to 29, and the same sixteen for the end place at 30 to
                // 45.
                return "INSERT OR ABORT INTO `announcement_location` (`announcement_location_uid`,`announcement_location_announcement_id`,`announcement_location_type`,`announcement_location_both_directions`,`service_uid`,`service_name`,`service_transportation_type`,`service_line_id`,`service_line_key`,`service_origin`,`service_direction`,`service_direction_id`,`service_color`,`beginplace_uid`,`beginplace_name`,`beginplace_city`,`beginplace_combined_name`,`beginplace_favorite_name`,`beginplace_full_name`,`beginplace_privarel_id`,`beginplace_global_id`,`beginplace_coordinate`,`beginplace_transportation_types`,`beginplace_transportation_types_uri`,`beginplace_place_type`,`beginplace_favorite_type`,`beginplace_distance`,`beginplace_time`,`beginplace_sort_index`,`endplace_uid`,`endplace_name`,`endplace_city`,`endplace_combined_name`,`endplace_favorite_name`,`endplace_full_name`,`endplace_privarel_id`,`endplace_global_id`,`endplace_coordinate`,`endplace_transportation_types`,`endplace_transportation_types_uri`,`endplace_place_type`,`endplace_favorite_type`,`endplace_distance`,`endplace_time`,`endplace_sort_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `announcement_time_range` (`announcement_time_range_uid`,`announcement_time_range_announcement_id`,`announcement_time_range_begin`,`announcement_time_range_end`) VALUES (nullif(?, 0),?,?,?)";
            default:
                // Used for every type other than 0, 1 and 2, for example 3 or -1.
                return "INSERT OR ABORT INTO `announcement_link` (`announcement_link_uid`,`announcement_link_announcement_id`,`announcement_link_label`,`announcement_link_url`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    /**
     * Binds in the column order of the announcement insert; description and privarelId use
     * bindString without a null check, so they must be non-null.
     */
    private void bind(SupportSQLiteStatement supportSQLiteStatement, AnnouncementEntity announcementEntity) {
        AnnouncementDao dao = this.__converters;
        // Index 1 is the nullif placeholder, so an entity with uid 0 is written with a NULL uid.
        supportSQLiteStatement.bindLong(1, announcementEntity.getUid());
        supportSQLiteStatement.bindString(2, announcementEntity.getDescription());
        // Converter output may be null, so it is checked and bound as NULL rather than passed to
        // bindString. bindString is used here only for values expected to be non-null.
        String lastModified = dao.offsetDateTimeConverter.to(announcementEntity.getLastModified());
        if (lastModified == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, lastModified);
        }
        supportSQLiteStatement.bindString(4, announcementEntity.getPrivarelId());
        Integer version = announcementEntity.getVersion();
        if (version == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, version.intValue());
        }
        String summary = announcementEntity.getSummary();
        if (summary == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, summary);
        }
        // Booleans are stored as integers: planned true gives 1, false gives 0.
        supportSQLiteStatement.bindLong(7, announcementEntity.getPlanned() ? 1L : 0L);
        // The reason is stored as the string its converter produces; a null result leaves column 8
        // NULL.
        String code = dao.announcementReasonConverter.to(announcementEntity.getReason());
        if (code == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, code);
        }
        supportSQLiteStatement.bindLong(9, announcementEntity.getBroadcastRelevant() ? 1L : 0L);
        // The publication is dereferenced without a check, so it must be non-null. Its fields fill
        // 10 to 13 in the same order as the announcement_time_range insert: getUri,
        // announcementId, begin, end.
        AnnouncementTimeRange publication = announcementEntity.getPublication();
        supportSQLiteStatement.bindLong(10, publication.getUri());
        supportSQLiteStatement.bindLong(11, publication.getAnnouncementId());
        OffsetDateTime publicationBegin = publication.getBegin();
        // One converter is fetched once and used for both begin and end.
        OffsetDateTimeConverter offsetDateTimeConverter = dao.offsetDateTimeConverter;
        String begin = offsetDateTimeConverter.to(publicationBegin);
        if (begin == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, begin);
        }
        String end = offsetDateTimeConverter.to(publication.getEnd());
        if (end == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, end);
        }
    }

    /**
     * Binds all 45 values of the location insert. The line, begin place and end place are each
     * written either in full or as a block of NULLs, so every index from 1 to 45 is bound on each
     * path.
     */
    private void bind(SupportSQLiteStatement supportSQLiteStatement, AnnouncementLocation location) {
        AnnouncementDao dao = this.__converters;
        supportSQLiteStatement.bindLong(1, location.getUid());
        supportSQLiteStatement.bindLong(2, location.getAnnouncementId());
        // the location type is stored as its code
        AnnouncementLocationType locationType = location.getType();
        // A null location type yields a null code, which is bound as NULL at column 3.
        Integer typeCode;
        if (locationType != null) {
            typeCode = locationType.code;
        } else {
            typeCode = null;
        }
        if (typeCode == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, typeCode.intValue());
        }
        supportSQLiteStatement.bindLong(4, location.getBothDirections() ? 1L : 0L);
        // A present line must have a non-null name, lineId and lineKey, because these go straight
        // to bindString. Color is a primitive and is always bound.
        Service service = location.getLine();
        if (service != null) {
            supportSQLiteStatement.bindLong(5, service.getUid());
            supportSQLiteStatement.bindString(6, service.getName());
            // The transportation type converts to a Long. When the converter returns null, column
            // 7 is bound as NULL.
            Long transportationType = dao.transportationTypeConverter.to(service.getTransportationType());
            if (transportationType == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindLong(7, transportationType);
            }
            supportSQLiteStatement.bindString(8, service.getLineId());
            supportSQLiteStatement.bindString(9, service.getLineKey());
            String origin = service.getOrigin();
            if (origin == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, origin);
            }
            String direction = service.getDirection();
            if (direction == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, direction);
            }
            Integer directionId = service.getDirectionId();
            if (directionId == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindLong(12, directionId.intValue());
            }
            supportSQLiteStatement.bindLong(13, service.getColor());
        } else {
            // An absent line sets all nine line columns, 5 through 13, to NULL.
            supportSQLiteStatement.bindNull(5); supportSQLiteStatement.bindNull(6); supportSQLiteStatement.bindNull(7); supportSQLiteStatement.bindNull(8);
            supportSQLiteStatement.bindNull(9); supportSQLiteStatement.bindNull(10); supportSQLiteStatement.bindNull(11); supportSQLiteStatement.bindNull(12);
            supportSQLiteStatement.bindNull(13);
        }
        // The converters are read once and shared by the begin and end place blocks.
        de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter favoriteTypeConverter = dao.favoriteTypeConverter;
        de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter placeTypeConverter = dao.placeTypeConverter;
        UriTypeConverter uriTypeConverter = dao.uriConverter;
        VehicleListConverter vehicleListConverter = dao.vehicleListConverter;
        Place beginPlace = location.getBegin();
        // privarelId, at column 20, has no null check, so a present place must have one; sortIndex
        // is a primitive and always bound.
        if (beginPlace != null) {
            supportSQLiteStatement.bindLong(14, beginPlace.uid);
            String name = beginPlace.name;
            if (name == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                supportSQLiteStatement.bindString(15, name);
            }
            String city = beginPlace.city;
            if (city == null) {
                supportSQLiteStatement.bindNull(16);
            } else {
                supportSQLiteStatement.bindString(16, city);
            }
            String combinedName = beginPlace.combinedName;
            if (combinedName == null) {
                supportSQLiteStatement.bindNull(17);
            } else {
                supportSQLiteStatement.bindString(17, combinedName);
            }
            String favoriteName = beginPlace.favoriteName;
            if (favoriteName == null) {
                supportSQLiteStatement.bindNull(18);
            } else {
                supportSQLiteStatement.bindString(18, favoriteName);
            }
            String fullName = beginPlace.fullName;
            if (fullName == null) {
                supportSQLiteStatement.bindNull(19);
            } else {
                supportSQLiteStatement.bindString(19, fullName);
            }
            supportSQLiteStatement.bindString(20, beginPlace.privarelId);
            String globalId = beginPlace.globalId;
            if (globalId == null) {
                supportSQLiteStatement.bindNull(21);
            } else {
                supportSQLiteStatement.bindString(21, globalId);
            }
            // Coordinates use a static call on CoordinateConverter instead of a converter taken
            // from the DAO.
            String coordinate = CoordinateConverter.coordinateToString(beginPlace.coordinate);
            if (coordinate == null) {
                supportSQLiteStatement.bindNull(22);
            } else {
                supportSQLiteStatement.bindString(22, coordinate);
            }
            // The vehicle list and transportation type URI are stored as strings; a null
            // conversion result becomes NULL.
            String transportationTypes = vehicleListConverter.to(beginPlace.transportTypes);
            if (transportationTypes == null) {
                supportSQLiteStatement.bindNull(23);
            } else {
                supportSQLiteStatement.bindString(23, transportationTypes);
            }
            String transportationTypesUri = uriTypeConverter.to(beginPlace.transportationTypeUri);
            if (transportationTypesUri == null) {
                supportSQLiteStatement.bindNull(24);
            } else {
                supportSQLiteStatement.bindString(24, transportationTypesUri);
            }
            // Place type and favorite type are stored as integer codes from their converters.
            Integer placeType = placeTypeConverter.to(beginPlace.placeType);
            if (placeType == null) {
                supportSQLiteStatement.bindNull(25);
            } else {
                supportSQLiteStatement.bindLong(25, placeType.intValue());
            }
            Integer favoriteType = favoriteTypeConverter.to(beginPlace.favoriteType);
            if (favoriteType == null) {
                supportSQLiteStatement.bindNull(26);
            } else {
                supportSQLiteStatement.bindLong(26, favoriteType.intValue());
            }
            Integer distance = beginPlace.distance;
            if (distance == null) {
                supportSQLiteStatement.bindNull(27);
            } else {
                supportSQLiteStatement.bindLong(27, distance.intValue());
            }
            Integer time = beginPlace.time;
            if (time == null) {
                supportSQLiteStatement.bindNull(28);
            } else {
                supportSQLiteStatement.bindLong(28, time.intValue());
            }
            supportSQLiteStatement.bindLong(29, beginPlace.sortIndex);
        } else {
            // An absent begin place sets all sixteen columns, 14 through 29, to NULL.
            supportSQLiteStatement.bindNull(14); supportSQLiteStatement.bindNull(15); supportSQLiteStatement.bindNull(16); supportSQLiteStatement.bindNull(17);
            supportSQLiteStatement.bindNull(18); supportSQLiteStatement.bindNull(19); supportSQLiteStatement.bindNull(20); supportSQLiteStatement.bindNull(21);
            supportSQLiteStatement.bindNull(22); supportSQLiteStatement.bindNull(23); supportSQLiteStatement.bindNull(24); supportSQLiteStatement.bindNull(25);
            supportSQLiteStatement.bindNull(26); supportSQLiteStatement.bindNull(27); supportSQLiteStatement.bindNull(28); supportSQLiteStatement.bindNull(29);
        }
        // The end place repeats the begin layout shifted by 16. For example, name moves from 15 to
        // 31, privarelId from 20 to 36, and sortIndex from 29 to 45. A present end place also
        // needs a non-null privarelId.
        Place endPlace = location.getEnd();
        if (endPlace != null) {
            supportSQLiteStatement.bindLong(30, endPlace.uid);
            String name = endPlace.name;
            if (name == null) {
                supportSQLiteStatement.bindNull(31);
            } else {
                supportSQLiteStatement.bindString(31, name);
            }
            String city = endPlace.city;
            if (city == null) {
                supportSQLiteStatement.bindNull(32);
            } else {
                supportSQLiteStatement.bindString(32, city);
            }
            String combinedName = endPlace.combinedName;
            if (combinedName == null) {
                supportSQLiteStatement.bindNull(33);
            } else {
                supportSQLiteStatement.bindString(33, combinedName);
            }
            String favoriteName = endPlace.favoriteName;
            if (favoriteName == null) {
                supportSQLiteStatement.bindNull(34);
            } else {
                supportSQLiteStatement.bindString(34, favoriteName);
            }
            String fullName = endPlace.fullName;
            if (fullName == null) {
                supportSQLiteStatement.bindNull(35);
            } else {
                supportSQLiteStatement.bindString(35, fullName);
            }
            supportSQLiteStatement.bindString(36, endPlace.privarelId);
            String globalId = endPlace.globalId;
            if (globalId == null) {
                supportSQLiteStatement.bindNull(37);
            } else {
                supportSQLiteStatement.bindString(37, globalId);
            }
            String coordinate = CoordinateConverter.coordinateToString(endPlace.coordinate);
            if (coordinate == null) {
                supportSQLiteStatement.bindNull(38);
            } else {
                supportSQLiteStatement.bindString(38, coordinate);
            }
            String transportationTypes = vehicleListConverter.to(endPlace.transportTypes);
            if (transportationTypes == null) {
                supportSQLiteStatement.bindNull(39);
            } else {
                supportSQLiteStatement.bindString(39, transportationTypes);
            }
            String transportationTypesUri = uriTypeConverter.to(endPlace.transportationTypeUri);
            if (transportationTypesUri == null) {
                supportSQLiteStatement.bindNull(40);
            } else {
                supportSQLiteStatement.bindString(40, transportationTypesUri);
            }
            Integer placeType = placeTypeConverter.to(endPlace.placeType);
            if (placeType == null) {
                supportSQLiteStatement.bindNull(41);
            } else {
                supportSQLiteStatement.bindLong(41, placeType.intValue());
            }
            Integer favoriteType = favoriteTypeConverter.to(endPlace.favoriteType);
            if (favoriteType == null) {
                supportSQLiteStatement.bindNull(42);
            } else {
                supportSQLiteStatement.bindLong(42, favoriteType.intValue());
            }
            Integer distance = endPlace.distance;
            if (distance == null) {
                supportSQLiteStatement.bindNull(43);
            } else {
                supportSQLiteStatement.bindLong(43, distance.intValue());
            }
            Integer time = endPlace.time;
            if (time == null) {
                supportSQLiteStatement.bindNull(44);
            } else {
                supportSQLiteStatement.bindLong(44, time.intValue());
            }
            supportSQLiteStatement.bindLong(45, endPlace.sortIndex);
        } else {
            // An absent end place sets all sixteen columns, 30 through 45, to NULL.
            supportSQLiteStatement.bindNull(30); supportSQLiteStatement.bindNull(31); supportSQLiteStatement.bindNull(32); supportSQLiteStatement.bindNull(33);
            supportSQLiteStatement.bindNull(34); supportSQLiteStatement.bindNull(35); supportSQLiteStatement.bindNull(36); supportSQLiteStatement.bindNull(37);
            supportSQLiteStatement.bindNull(38); supportSQLiteStatement.bindNull(39); supportSQLiteStatement.bindNull(40); supportSQLiteStatement.bindNull(41);
            supportSQLiteStatement.bindNull(42); supportSQLiteStatement.bindNull(43); supportSQLiteStatement.bindNull(44); supportSQLiteStatement.bindNull(45);
        }
    }

    /**
     * Uses the same four-column order as the publication embedded in the announcement insert.
     * getUri fills the uid column, so a value of 0 passes through nullif and is stored as NULL.
     */
    private void bind(SupportSQLiteStatement supportSQLiteStatement, AnnouncementTimeRange range) {
        AnnouncementDao dao = this.__converters;
        supportSQLiteStatement.bindLong(1, range.getUri());
        supportSQLiteStatement.bindLong(2, range.getAnnouncementId());
        String begin = dao.offsetDateTimeConverter.to(range.getBegin());
        if (begin == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, begin);
        }
        String end = dao.offsetDateTimeConverter.to(range.getEnd());
        if (end == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, end);
        }
    }

    /**
     * Label and url go to bindString unchecked, so both must be non-null. A link uid of 0 becomes
     * NULL through nullif.
     */
    private void bind(SupportSQLiteStatement supportSQLiteStatement, AnnouncementLink link) {
        supportSQLiteStatement.bindLong(1, link.getUid());
        supportSQLiteStatement.bindLong(2, link.getAnnouncementId());
        supportSQLiteStatement.bindString(3, link.getLabel());
        supportSQLiteStatement.bindString(4, link.getUrl());
    }

    /**
     * Casts obj to the class that matches type before any binding. For example, with type 0,
     * passing an AnnouncementLink throws ClassCastException.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.type) {
            case 0:
                bind(supportSQLiteStatement, (AnnouncementEntity) obj);
                return;
            case 1:
                bind(supportSQLiteStatement, (AnnouncementLocation) obj);
                return;
            case 2:
                bind(supportSQLiteStatement, (AnnouncementTimeRange) obj);
                return;
            default:
                bind(supportSQLiteStatement, (AnnouncementLink) obj);
                return;
        }
    }
}
