/*
 * Room data access for announcements and their child time ranges, links and locations.
 * observeAnnouncements gives a Flow over the announcement table that re-emits when any of the four
 * tables changes. Five suspend-style calls insert one row of a kind or run a delete, each inside a
 * transaction. The three load methods fill a caller-owned LongSparseArray, keyed by announcement
 * id, with child rows from one IN query, and batch through Room when there are more than 999 keys.
 * Column values become domain objects through converter instances held as fields of this DAO.
 */
package announcement;

import android.database.Cursor;
import android.net.Uri;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import app.places.FavoriteType;
import app.places.PlaceType;
import de.zenbetro.info.repositories.database.converter.CoordinateConverter;
import app.parcel.NamedTransportType;
import app.parcel.TransportType;
import de.zenbetro.info.common.line.TransportationTypeConverter;
import de.zenbetro.info.common.line.VehicleListConverter;
import de.zenbetro.info.repositories.database.converter.OffsetDateTimeConverter;
import de.zenbetro.info.repositories.database.converter.UriTypeConverter;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementEntity;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange;
import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.location.Coordinate;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class AnnouncementDao extends AbstractAnnouncementDao {
    public final de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason.Converter announcementReasonConverter = new de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason.Converter();
    public final CoordinateConverter coordinateConverter = new CoordinateConverter();
    public final de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter favoriteTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter();
    public final AnnouncementLocationTypeConverter locationTypeConverter = new AnnouncementLocationTypeConverter();
    public final OffsetDateTimeConverter offsetDateTimeConverter = new OffsetDateTimeConverter();
    public final de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter placeTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter();
    public final RoomDatabase database;
    /**
     * There is one adapter per entity kind, all bound to this DAO and the same database; only the
     * int tag given at construction tells them apart.
     */
    public final AnnouncementInsertionAdapter announcementInsertionAdapter;
    public final DeleteStatement deleteAnnouncementAdapter;
    public final AnnouncementInsertionAdapter linkInsertionAdapter;
    public final AnnouncementInsertionAdapter locationInsertionAdapter;
    public final AnnouncementInsertionAdapter timeRangeInsertionAdapter;
    public final TransportationTypeConverter transportationTypeConverter = new TransportationTypeConverter();
    public final UriTypeConverter uriConverter = new UriTypeConverter();
    public final VehicleListConverter vehicleListConverter = new VehicleListConverter();

    /**
     * Builds every write adapter up front against the given database. Tags 0 to 3 go to the
     * insertion adapters for announcement, time range, link and location, and tag 0 goes to the
     * delete statement.
     */
    public AnnouncementDao(RoomDatabase database) {
        this.database = database;
        this.announcementInsertionAdapter = new AnnouncementInsertionAdapter(this, database, 0);
        this.timeRangeInsertionAdapter = new AnnouncementInsertionAdapter(this, database, 1);
        this.linkInsertionAdapter = new AnnouncementInsertionAdapter(this, database, 2);
        this.locationInsertionAdapter = new AnnouncementInsertionAdapter(this, database, 3);
        this.deleteAnnouncementAdapter = new DeleteStatement(this, database, 0);
    }

    /**
     * Appends to each list in the map the link rows whose announcement id equals that list's key.
     * The map is both input and output: it must already hold an ArrayList for each wanted id, and
     * an empty map issues no query.
     */
    public final void loadLinks(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        // SQLite's long-standing default allows 999 bound parameters, so larger maps go to Room's
        // RelationUtil. It splits them into chunks of at most 999 keys and runs the given function
        // on each chunk; tag 2 is used here, 1 for locations and 0 for time ranges.
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, new ObservingFunction(this, 2));
            return;
        }
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT `announcement_link_uid`,`announcement_link_announcement_id`,`announcement_link_label`,`announcement_link_url` FROM `announcement_link` WHERE `announcement_link_announcement_id` IN (");
        int size = map.size();
        // Adds one placeholder per key, so keys 5 and 9 give IN (?,?).
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        int argIndex = 1;
        // SQLite bind indices start at 1, so for keys 5 and 9, 5 is bound to argument 1 and 9 to
        // argument 2. Keys in a LongSparseArray are unique, so each id is bound once.
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            acquire.bindLong(argIndex, map.keyAt(keyIndex));
            argIndex++;
        }
        // The query runs outside a transaction, and the finally block closes the cursor on every
        // path, including when an exception is thrown.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "announcement_link_announcement_id");
            // If the result lacks the announcement id column, nothing is added and the method only
            // closes the cursor.
            if (columnIndex != -1) {
                while (query.moveToNext()) {
                    ArrayList arrayList = (ArrayList) map.get(query.getLong(columnIndex));
                    // A null list means the caller did not ask for that id, so the row is skipped.
                    if (arrayList != null) {
                        // These fixed indices 0 to 3 depend on the SELECT listing uid,
                        // announcement id, label and url in that order.
                        long uid = query.getLong(0);
                        long announcementId = query.getLong(1);
                        String label = query.getString(2);
                        String url = query.getString(3);
                        arrayList.add(new AnnouncementLink(uid, announcementId, label, url));
                    }
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Follows the same contract as loadLinks, but for location rows. Each row becomes an
     * AnnouncementLocation with its type, direction flag, an optional service and optional begin
     * and end places, appended to the list under its announcement id.
     */
    public final void loadLocations(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        // Above 999 keys, the chunked fetch goes through RelationUtil with tag 1.
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, new ObservingFunction(this, 1));
            return;
        }
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // The column order here fixes every index read below: 0 to 3 for the location itself, 4 to
        // 12 for the service, 13 to 28 for the begin place and 29 to 44 for the end place.
        newStringBuilder.append("SELECT `announcement_location_uid`,`announcement_location_announcement_id`,`announcement_location_type`,`announcement_location_both_directions`,`service_uid`,`service_name`,`service_transportation_type`,`service_line_id`,`service_line_key`,`service_origin`,`service_direction`,`service_direction_id`,`service_color`,`beginplace_uid`,`beginplace_name`,`beginplace_city`,`beginplace_combined_name`,`beginplace_favorite_name`,`beginplace_full_name`,`beginplace_privarel_id`,`beginplace_global_id`,`beginplace_coordinate`,`beginplace_transportation_types`,`beginplace_transportation_types_uri`,`beginplace_place_type`,`beginplace_favorite_type`,`beginplace_distance`,`beginplace_time`,`beginplace_sort_index`,`endplace_uid`,`endplace_name`,`endplace_city`,`endplace_combined_name`,`endplace_favorite_name`,`endplace_full_name`,`endplace_privarel_id`,`endplace_global_id`,`endplace_coordinate`,`endplace_transportation_types`,`endplace_transportation_types_uri`,`endplace_place_type`,`endplace_favorite_type`,`endplace_distance`,`endplace_time`,`endplace_sort_index` FROM `announcement_location` WHERE `announcement_location_announcement_id` IN (");
        int size = map.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            acquire.bindLong(argIndex, map.keyAt(keyIndex));
            argIndex++;
        }
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "announcement_location_announcement_id");
            // Returning here still runs the finally block, so the cursor is closed.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                ArrayList arrayList = (ArrayList) map.get(query.getLong(columnIndex));
                if (arrayList != null) {
                    long uid = query.getLong(0);
                    long announcementId = query.getLong(1);
                    // A null type column becomes a null code, which falls through every branch to
                    // the throw below.
                    Integer typeCode = query.isNull(2) ? null : Integer.valueOf(query.getInt(2));
                    // Maps the stored code back to its location type singleton
                    AnnouncementLocationType locationType;
                    if (typeCode != null && typeCode.intValue() == 0) {
                        locationType = NetworkLocationType.instance;
                    } else if (typeCode != null && typeCode.intValue() == 1) {
                        locationType = LineLocationType.instance;
                    } else if (typeCode != null && typeCode.intValue() == 2) {
                        locationType = StopLocationType.instance;
                    } else {
                        locationType = null;
                    }
                    // A null or unknown code such as 3 throws and aborts the whole load. Rows
                    // already appended to lists before that point stay in them.
                    if (locationType == null) {
                        throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocationType', but it was NULL.");
                    }
                    // Any non-zero integer reads as true, so both 1 and -1 mean both directions.
                    boolean bothDirections = query.getInt(3) != 0;
                    Service service;
                    // The service counts as absent only when all nine of its columns, 4 to 12, are
                    // null; one non-null column is enough to build a Service.
                    if (query.isNull(4) && query.isNull(5) && query.isNull(6) && query.isNull(7) && query.isNull(8) && query.isNull(9) && query.isNull(10) && query.isNull(11) && query.isNull(12)) {
                        service = null;
                    } else {
                        int serviceUid = query.getInt(4);
                        String serviceName = query.getString(5);
                        Long transportationTypeValue = query.isNull(6) ? null : Long.valueOf(query.getLong(6));
                        TransportType transportationType = this.transportationTypeConverter.from(transportationTypeValue);
                        String lineId = query.getString(7);
                        String lineKey = query.getString(8);
                        String origin = query.isNull(9) ? null : query.getString(9);
                        String direction = query.isNull(10) ? null : query.getString(10);
                        Integer directionId = query.isNull(11) ? null : Integer.valueOf(query.getInt(11));
                        int color = query.getInt(12);
                        service = new Service(serviceUid, serviceName, transportationType, lineId, lineKey, origin, direction, directionId, color);
                    }
                    Place place;
                    // The begin place uses the same all-null rule over its sixteen columns, 13 to
                    // 28.
                    if (query.isNull(13) && query.isNull(14) && query.isNull(15) && query.isNull(16) && query.isNull(17) && query.isNull(18) && query.isNull(19) && query.isNull(20) && query.isNull(21) && query.isNull(22) && query.isNull(23) && query.isNull(24) && query.isNull(25) && query.isNull(26) && query.isNull(27) && query.isNull(28)) {
                        place = null;
                    } else {
                        int placeUid = query.getInt(13);
                        String name = query.isNull(14) ? null : query.getString(14);
                        String city = query.isNull(15) ? null : query.getString(15);
                        String combinedName = query.isNull(16) ? null : query.getString(16);
                        String favoriteName = query.isNull(17) ? null : query.getString(17);
                        String fullName = query.isNull(18) ? null : query.getString(18);
                        String privarelId = query.getString(19);
                        String globalId = query.isNull(20) ? null : query.getString(20);
                        String coordinateValue = query.isNull(21) ? null : query.getString(21);
                        Coordinate coordinate = CoordinateConverter.parseCoordinate(coordinateValue);
                        String transportationTypesValue = query.isNull(22) ? null : query.getString(22);
                        List<NamedTransportType> transportationTypes = this.vehicleListConverter.from(transportationTypesValue);
                        String uriValue = query.isNull(23) ? null : query.getString(23);
                        Uri transportationTypesUri = this.uriConverter.from(uriValue);
                        Integer placeTypeValue = query.isNull(24) ? null : Integer.valueOf(query.getInt(24));
                        PlaceType placeType = this.placeTypeConverter.from(placeTypeValue);
                        Integer favoriteTypeValue = query.isNull(25) ? null : Integer.valueOf(query.getInt(25));
                        FavoriteType favoriteType = this.favoriteTypeConverter.from(favoriteTypeValue);
                        // A present place must have a favorite type. If the converter yields null
                        // for the stored value, the whole load throws, as it does for a bad
                        // location type.
                        if (favoriteType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.locality.FavoriteType', but it was NULL.");
                        }
                        Integer distance = query.isNull(26) ? null : Integer.valueOf(query.getInt(26));
                        Integer time = query.isNull(27) ? null : Integer.valueOf(query.getInt(27));
                        int sortIndex = query.getInt(28);
                        place = new Place(placeUid, name, city, combinedName, favoriteName, fullName, privarelId, globalId, coordinate, transportationTypes, transportationTypesUri, placeType, favoriteType, distance, time, sortIndex);
                    }
                    Place place2;
                    // The end place repeats the begin-place mapping shifted by 16 columns, to 29
                    // through 44. A change to one block needs the same change in the other.
                    if (query.isNull(29) && query.isNull(30) && query.isNull(31) && query.isNull(32) && query.isNull(33) && query.isNull(34) && query.isNull(35) && query.isNull(36) && query.isNull(37) && query.isNull(38) && query.isNull(39) && query.isNull(40) && query.isNull(41) && query.isNull(42) && query.isNull(43) && query.isNull(44)) {
                        place2 = null;
                    } else {
                        int placeUid = query.getInt(29);
                        String name = query.isNull(30) ? null : query.getString(30);
                        String city = query.isNull(31) ? null : query.getString(31);
                        String combinedName = query.isNull(32) ? null : query.getString(32);
                        String favoriteName = query.isNull(33) ? null : query.getString(33);
                        String fullName = query.isNull(34) ? null : query.getString(34);
                        String privarelId = query.getString(35);
                        String globalId = query.isNull(36) ? null : query.getString(36);
                        String coordinateValue = query.isNull(37) ? null : query.getString(37);
                        Coordinate coordinate = CoordinateConverter.parseCoordinate(coordinateValue);
                        String transportationTypesValue = query.isNull(38) ? null : query.getString(38);
                        List<NamedTransportType> transportationTypes = this.vehicleListConverter.from(transportationTypesValue);
                        String uriValue = query.isNull(39) ? null : query.getString(39);
                        Uri transportationTypesUri = this.uriConverter.from(uriValue);
                        Integer placeTypeValue = query.isNull(40) ? null : Integer.valueOf(query.getInt(40));
                        PlaceType placeType = this.placeTypeConverter.from(placeTypeValue);
                        Integer favoriteTypeValue = query.isNull(41) ? null : Integer.valueOf(query.getInt(41));
                        FavoriteType favoriteType = this.favoriteTypeConverter.from(favoriteTypeValue);
                        if (favoriteType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.locality.FavoriteType', but it was NULL.");
                        }
                        Integer distance = query.isNull(42) ? null : Integer.valueOf(query.getInt(42));
                        Integer time = query.isNull(43) ? null : Integer.valueOf(query.getInt(43));
                        int sortIndex = query.getInt(44);
                        place2 = new Place(placeUid, name, city, combinedName, favoriteName, fullName, privarelId, globalId, coordinate, transportationTypes, transportationTypesUri, placeType, favoriteType, distance, time, sortIndex);
                    }
                    // The begin place is passed before the end place, matching column blocks 13 to
                    // 28 and 29 to 44.
                    AnnouncementLocation item = new AnnouncementLocation(uid, announcementId, locationType, service, place, place2, bothDirections);
                    arrayList.add(item);
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Follows the same contract as loadLinks, but for time-range rows. Begin and end are stored as
     * text, and this DAO's converter turns them into OffsetDateTime values; a null column is
     * handed to the converter as null.
     */
    public final void loadTimeRanges(LongSparseArray map) {
        OffsetDateTimeConverter offsetDateTimeConverter = this.offsetDateTimeConverter;
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // Above 999 keys, the chunked fetch goes through RelationUtil with tag 0.
            RelationUtil.recursiveFetchLongSparseArray(map, true, new ObservingFunction(this, 0));
            return;
        }
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT `announcement_time_range_uid`,`announcement_time_range_announcement_id`,`announcement_time_range_begin`,`announcement_time_range_end` FROM `announcement_time_range` WHERE `announcement_time_range_announcement_id` IN (");
        int size = map.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < map.size(); keyIndex++) {
            acquire.bindLong(argIndex, map.keyAt(keyIndex));
            argIndex++;
        }
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "announcement_time_range_announcement_id");
            if (columnIndex != -1) {
                while (query.moveToNext()) {
                    ArrayList arrayList = (ArrayList) map.get(query.getLong(columnIndex));
                    if (arrayList != null) {
                        long uid = query.getLong(0);
                        long announcementId = query.getLong(1);
                        OffsetDateTime begin = offsetDateTimeConverter.from(query.isNull(2) ? null : query.getString(2));
                        OffsetDateTime end = offsetDateTimeConverter.from(query.isNull(3) ? null : query.getString(3));
                        arrayList.add(new AnnouncementTimeRange(uid, announcementId, begin, end));
                    }
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Returns a Room Flow that runs the query in a transaction once collected, and runs it again
     * whenever any of the four listed tables is invalidated. Writes to child tables alone
     * therefore also cause a new emission. The query is acquired once here and handed to
     * DatabaseTask 0, which Room calls on each run.
     */
    public final Flow observeAnnouncements() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM announcement", 0);
        return CoroutinesRoom.createFlow(
                this.database,
                true,
                new String[] {
                    "announcement_location",
                    "announcement_time_range",
                    "announcement_link",
                    "announcement"
                },
                new DatabaseTask(0, this, acquire));
    }

    /**
     * Suspend-style insert: Room runs DatabaseTask 1 with the entity inside a transaction and
     * resumes the continuation with its result.
     */
    public final Object insertAnnouncement(AnnouncementEntity announcement, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(1, this, announcement), continuation);
    }

    /**
     * Uses the same pattern with DatabaseTask 2 for a single location row.
     */
    public final Object insertLocation(AnnouncementLocation location, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(2, this, location), continuation);
    }

    /**
     * Uses the same pattern with DatabaseTask 3 for a single time-range row.
     */
    public final Object insertTimeRange(AnnouncementTimeRange timeRange, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(3, this, timeRange), continuation);
    }

    /**
     * Uses the same pattern with DatabaseTask 4 for a single link row.
     */
    public final Object insertLink(AnnouncementLink link, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(4, this, link), continuation);
    }

    /**
     * Runs DeleteCallable 0 inside a transaction. Collectors of observeAnnouncements see a new
     * emission only if it writes to one of the four observed tables.
     */
    public final Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteCallable(this, 0), continuation);
    }
}
