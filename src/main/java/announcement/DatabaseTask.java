/*
 * Runs one Room database operation per instance, chosen by an integer kind, as a Callable. The
 * constructor stores the kind, a DAO object and an argument. call() routes each kind to one of
 * three helpers, or handles kind 8 itself by reading a single argument row: insertAndGetId for
 * single inserts that return the new row id, queryRows for list queries mapped from a cursor, and
 * runTransaction for inserts and deletes with no result. Every write, and the announcement query,
 * runs inside a transaction that is begun on the DAO's database and ended in a finally block. For
 * the list-query kinds, call() does not release the RoomSQLiteQuery; finalize() does, so the query
 * stays usable across repeated calls until the task is collected.
 */
package announcement;

import android.database.Cursor;
import android.net.Uri;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database5.AnnouncementReadDao;
import app.bookmark.db.BookmarkedConnectionDao;
import app.bookmark.db.BookmarkedConnectionNotificationAlarmDao;
import app.bookmark.db.BookmarkedConnectionReminderDao;
import app.database.favorites.FavoriteLineDao;
import app.helpers.SmexContactDao;
import app.helpers.LabeledOption;
import app.helpers.SmexPlaceDao;
import app.parcel.NamedTransportType;
import app.parcel.TransportType;
import app.penalty.PenaltyDaoImpl;
import app.places.ContactDao;
import app.places.FavoriteType;
import app.places.PlaceDao;
import app.places.PlaceType;
import app.route.mode.RouteOption;
import kotlin.Unit;
import de.zenbetro.info.repositories.database.converter.CoordinateConverter;
import database.DatabaseAccess;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementEntity;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange;
import de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead;
import de.zenbetro.info.repositories.database.entity.argument.Argument;
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo;
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder;
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;
import de.zenbetro.info.repositories.database.entity.locality.ContactEntity;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.database.entity.penalty.DatabasePenalty;
import de.zenbetro.info.repositories.database.entity.smex.SmexContact;
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace;
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty;
import de.zenbetro.info.repositories.repository.location.Coordinate;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of several Room DAO operations, selected by {@link #kind}, on {@link #target}
 * with {@link #argument}.
 */
public final class DatabaseTask implements Callable {
    /**
     * Selects the operation in every switch of this class. call() maps 0, 13, 17, 19 and 21 to
     * queryRows, 1 to 5 and 11 to insertAndGetId, and 8 to its own single-row read; every other
     * value goes to runTransaction. The number must also match the runtime types of target and
     * argument, because each branch casts them without checking.
     */
    public final int kind;
    /**
     * DAO instance that the branch for kind casts to, such as AnnouncementDao for kinds 0 to 4 or
     * SmexPlaceDao for kind 21. Its database field supplies the RoomDatabase for transactions and
     * queries.
     */
    public final Object target;
    /**
     * Entity, list of entities or RoomSQLiteQuery, depending on kind. For the list-query kinds it
     * is the query that finalize() later releases; for kind 8 it is the query that call() releases
     * right after reading.
     */
    public final Object argument;

    /**
     * Stores the three values without validating them. A mismatch between kind and the runtime
     * types of target or argument only shows up when call() runs, as a ClassCastException from the
     * branch's cast.
     */
    public DatabaseTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Inserts one entity through the insertion adapter that matches kind and returns the row id
     * produced by insertAndReturnId. The id is returned from inside try, so endTransaction in
     * finally still runs after the value is computed. Through call() the default branch serves
     * kind 11, the bookmarked connection reminder insert.
     */
    public final Long insertAndGetId() {
        switch (this.kind) {
            // Kinds 1 to 4 all use AnnouncementDao and differ only in the adapter: announcement,
            // location, time range and link entity, respectively.
            case 1: {
                AnnouncementDao dao = (AnnouncementDao) this.target;
                RoomDatabase database = dao.database;
                // The transaction is begun on the database held in the local variable, and finally
                // ends it through that same local, so each endTransaction pairs with this
                // beginTransaction.
                database.beginTransaction();
                try {
                    // If insertAndReturnId throws, the following setTransactionSuccessful is
                    // skipped, so endTransaction in finally rolls the insert back instead of
                    // committing it.
                    Long id = ((AnnouncementDao) this.target).announcementInsertionAdapter.insertAndReturnId(
                            (AnnouncementEntity) this.argument);
                    ((AnnouncementDao) this.target).database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
            case 2: {
                AnnouncementDao dao = (AnnouncementDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    // The returned Long is the row id of the inserted location row, not of the
                    // announcement it belongs to; the same holds for time ranges and links below.
                    Long id = ((AnnouncementDao) this.target).locationInsertionAdapter.insertAndReturnId(
                            (AnnouncementLocation) this.argument);
                    ((AnnouncementDao) this.target).database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
            case 3: {
                AnnouncementDao dao = (AnnouncementDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    Long id = ((AnnouncementDao) this.target).timeRangeInsertionAdapter.insertAndReturnId(
                            (AnnouncementTimeRange) this.argument);
                    ((AnnouncementDao) this.target).database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
            case 4: {
                AnnouncementDao dao = (AnnouncementDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    Long id = ((AnnouncementDao) this.target).linkInsertionAdapter.insertAndReturnId(
                            (AnnouncementLink) this.argument);
                    ((AnnouncementDao) this.target).database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
            // Kind 5 switches to AnnouncementReadDao and its insert adapter for read markers; the
            // transaction pattern is the same as for kinds 1 to 4.
            case 5: {
                AnnouncementReadDao dao = (AnnouncementReadDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    Long id = ((AnnouncementReadDao) this.target).__insertAdapterOfAnnouncementRead.insertAndReturnId(
                            (AnnouncementRead) this.argument);
                    ((AnnouncementReadDao) this.target).database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
            // Reached from call() for kind 11 only. The branch casts target to
            // BookmarkedConnectionReminderDao, so a direct call with any unlisted kind needs that
            // DAO type and a BookmarkedConnectionReminder argument.
            default: {
                BookmarkedConnectionReminderDao dao = (BookmarkedConnectionReminderDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    Long id = ((BookmarkedConnectionReminderDao) this.target).__insertAdapterOfBookmarkedConnectionReminderEntity.insertAndReturnId(
                            (BookmarkedConnectionReminder) this.argument);
                    ((BookmarkedConnectionReminderDao) this.target).database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    /**
     * Runs the RoomSQLiteQuery held in argument and maps each cursor row to an entity, in cursor
     * order, in an ArrayList sized to the row count. Every column index is looked up by name with
     * getColumnIndexOrThrow before the first row is read, so a result set missing an expected
     * column fails before any mapping. The cursor is closed in finally, but the query itself is
     * left for finalize() to release. Through call() the default branch serves kind 21.
     */
    public final ArrayList queryRows() {
        switch (this.kind) {
            // Kind 0 is the only query kind run inside a transaction, so the announcement rows and
            // the three relation loads below read the same database state. It is also the only
            // query kind that passes true as the third argument of DBUtil.query.
            case 0: {
                AnnouncementDao dao = (AnnouncementDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    // The cursor is opened inside the transaction, and the nested finally blocks
                    // close it before endTransaction runs.
                    Cursor query = DBUtil.query(((AnnouncementDao) this.target).database,
                            (RoomSQLiteQuery) this.argument, true, null);
                    try {
                        int uidIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_uid");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_description");
                        int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_last_modified");
                        int privarelIdIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_privarel_id");
                        int versionIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_version");
                        int summaryIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_summary");
                        int plannedIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_planned");
                        int reasonIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_reason");
                        int broadcastRelevantIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_broadcast_relevant");
                        // The time range columns sit on the same row as the announcement, so the
                        // query must supply one time range alongside each announcement. These
                        // columns feed the embedded AnnouncementTimeRange, not the time range
                        // relation list.
                        int timeRangeUidIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_time_range_uid");
                        int timeRangeAnnouncementIdIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_time_range_announcement_id");
                        int timeRangeBeginIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_time_range_begin");
                        int timeRangeEndIndex = CursorUtil.getColumnIndexOrThrow(query,
                                "announcement_time_range_end");
                        // All three maps are keyed by announcement uid. Each value is the list
                        // that gets attached to the matching row as its locations, time ranges or
                        // links.
                        LongSparseArray locationsById = new LongSparseArray();
                        LongSparseArray timeRangesById = new LongSparseArray();
                        LongSparseArray linksById = new LongSparseArray();
                        // First pass: prepare an empty list per announcement for each relation.
                        while (query.moveToNext()) {
                            // Each key is read from the uid column, so locationKey, timeRangeKey
                            // and linkKey are equal. A uid that appears on several rows gets one
                            // list, created on its first row and shared by all of them; rows with
                            // uids 7, 7, 9 leave exactly two entries, 7 and 9, in each map.
                            long locationKey = query.getLong(uidIndex);
                            if (!locationsById.containsKey(locationKey)) {
                                locationsById.put(locationKey, new ArrayList());
                            }
                            long timeRangeKey = query.getLong(uidIndex);
                            if (!timeRangesById.containsKey(timeRangeKey)) {
                                timeRangesById.put(timeRangeKey, new ArrayList());
                            }
                            long linkKey = query.getLong(uidIndex);
                            if (!linksById.containsKey(linkKey)) {
                                linksById.put(linkKey, new ArrayList());
                            }
                        }
                        // Rewinds the cursor to before the first row so the second loop's
                        // moveToNext starts again at row 0. Without this, the loop would find the
                        // cursor already past the end and return an empty list.
                        query.moveToPosition(-1);
                        ((AnnouncementDao) this.target).loadLocations(locationsById);
                        ((AnnouncementDao) this.target).loadTimeRanges(timeRangesById);
                        ((AnnouncementDao) this.target).loadLinks(linksById);
                        // The maps are used below only for lookups, so whatever loadLocations,
                        // loadTimeRanges and loadLinks put into those list objects is exactly what
                        // each row carries.
                        ArrayList rows = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            long uid = query.getLong(uidIndex);
                            // description and privarel id are read without an isNull check.
                            // lastModified, version, summary, reason and the time range bounds are
                            // mapped to null first when their column is NULL.
                            String description = query.getString(descriptionIndex);
                            String lastModifiedValue = query.isNull(lastModifiedIndex) ? null
                                    : query.getString(lastModifiedIndex);
                            // A NULL last-modified column reaches offsetDateTimeConverter as null,
                            // leaving the converter to decide the resulting OffsetDateTime.
                            OffsetDateTime lastModified =
                                    ((AnnouncementDao) this.target).offsetDateTimeConverter.from(lastModifiedValue);
                            String privarelId = query.getString(privarelIdIndex);
                            Integer version = query.isNull(versionIndex) ? null
                                    : Integer.valueOf(query.getInt(versionIndex));
                            String summary = query.isNull(summaryIndex) ? null
                                    : query.getString(summaryIndex);
                            // Flags are stored as integers. Any non-zero value, such as 1 or 2,
                            // becomes true, and 0 becomes false; the same rule applies to
                            // broadcastRelevant.
                            boolean planned = query.getInt(plannedIndex) != 0;
                            String reasonValue = query.isNull(reasonIndex) ? null
                                    : query.getString(reasonIndex);
                            AnnouncementReason reason =
                                    ((AnnouncementDao) this.target).announcementReasonConverter.from(reasonValue);
                            boolean broadcastRelevant = query.getInt(broadcastRelevantIndex) != 0;
                            // The time range uid and announcement id use getLong without a NULL
                            // check. Together with begin and end they build the single time range
                            // embedded in the entity, separate from the list in timeRangesById.
                            long timeRangeUid = query.getLong(timeRangeUidIndex);
                            long timeRangeAnnouncementId = query.getLong(timeRangeAnnouncementIdIndex);
                            String beginValue = query.isNull(timeRangeBeginIndex) ? null
                                    : query.getString(timeRangeBeginIndex);
                            OffsetDateTime begin =
                                    ((AnnouncementDao) this.target).offsetDateTimeConverter.from(beginValue);
                            String endValue = query.isNull(timeRangeEndIndex) ? null
                                    : query.getString(timeRangeEndIndex);
                            OffsetDateTime end =
                                    ((AnnouncementDao) this.target).offsetDateTimeConverter.from(endValue);
                            AnnouncementEntity announcementEntity = new AnnouncementEntity(uid, description,
                                    new AnnouncementTimeRange(timeRangeUid, timeRangeAnnouncementId, begin, end),
                                    lastModified, privarelId, version, summary, planned, reason,
                                    broadcastRelevant);
                            // The relation lists are fetched again by the row's uid. The first
                            // pass created an entry for every uid in every map, so each row the
                            // first pass saw finds a list here, possibly shared with other rows of
                            // the same uid.
                            ArrayList locations = (ArrayList) locationsById.get(query.getLong(uidIndex));
                            ArrayList timeRanges = (ArrayList) timeRangesById.get(query.getLong(uidIndex));
                            ArrayList links = (ArrayList) linksById.get(query.getLong(uidIndex));
                            rows.add(new AnnouncementWithRelations(announcementEntity, locations, timeRanges, links));
                        }
                        ((AnnouncementDao) this.target).database.setTransactionSuccessful();
                        // setTransactionSuccessful ran just before, so the transaction commits
                        // when the outer finally ends it; the inner finally closes the cursor
                        // first.
                        return rows;
                    } finally {
                        query.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Kind 13 reads favorite lines without a transaction. Each row becomes one
            // FavoriteLine, and no relation lists are loaded.
            case 13: {
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor query = DBUtil.query(((FavoriteLineDao) this.target).database, roomSQLiteQuery,
                        false, null);
                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "line_uid");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "line_name");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "line_id");
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(query, "line_key");
                    int transportationTypeIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "line_transportation_type");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(query, "line_color");
                    int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "line_sort_index");
                    // The list is pre-sized to getCount() and filled in cursor order, so the
                    // result keeps whatever ordering the query imposes.
                    ArrayList lines = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int uid = query.getInt(uidIndex);
                        String name = query.getString(nameIndex);
                        String lineId = query.getString(idIndex);
                        String key = query.getString(keyIndex);
                        // A NULL transportation type reaches the converter as a null Long instead
                        // of being read with getLong.
                        Long transportationTypeValue = query.isNull(transportationTypeIndex) ? null : Long.valueOf(
                                query.getLong(transportationTypeIndex));
                        TransportType transportType = ((FavoriteLineDao) this.target).converter.from(
                                transportationTypeValue);
                        // Color and sort index are plain ints read without NULL checks.
                        int color = query.getInt(colorIndex);
                        int sortIndex = query.getInt(sortIndexIndex);
                        lines.add(
                                new FavoriteLine(uid, name, lineId, key, transportType, color,
                                        sortIndex));
                    }
                    return lines;
                } finally {
                    query.close();
                }
            }
            // Kind 17 maps each row to a DatabasePenalty. It converts the stored text with the
            // shared Penalty.Converter singleton, not with a converter held by the DAO.
            case 17: {
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor query = DBUtil.query(((PenaltyDaoImpl) this.target).database, roomSQLiteQuery, false,
                        null);
                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "penalty_uid");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "penalty_value");
                    ArrayList penalties = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int uid = query.getInt(uidIndex);
                        String penaltyValue = query.isNull(valueIndex) ? null : query.getString(valueIndex);
                        // The converter receives null for a NULL value column, and the resulting
                        // RouteOption is stored as given, with no non-null check here.
                        RouteOption routeOption = Penalty.Converter.INSTANCE.from(penaltyValue);
                        penalties.add(new DatabasePenalty(uid, routeOption));
                    }
                    return penalties;
                } finally {
                    query.close();
                }
            }
            // Kind 19 maps smex contacts. The parsed search context must be non-null, while the
            // parsed coordinate is passed on unchecked.
            case 19: {
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor query = DBUtil.query(((SmexContactDao) this.target).database, roomSQLiteQuery, false,
                        null);
                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "smex_contact_uid");
                    int epochMillisIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "smex_contact_epoch_millis");
                    int hashIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "smex_contact_hash");
                    int searchContextIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "smex_contact_search_context");
                    int coordinateIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "smex_contact_coordinate");
                    ArrayList contacts = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int uid = query.getInt(uidIndex);
                        long epochMillis = query.getLong(epochMillisIndex);
                        int hash = query.getInt(hashIndex);
                        String searchContextValue = query.isNull(searchContextIndex) ? null
                                : query.getString(searchContextIndex);
                        ((SmexContactDao) this.target).contextConverter.getClass();
                        // The discarded getClass() call just above only has an effect when
                        // contextConverter is null, in which case it throws NullPointerException.
                        // The parsing itself goes through the static
                        // CoordinateConverter.parseSmexContext.
                        LabeledOption smexContext = CoordinateConverter.parseSmexContext(searchContextValue);
                        // A null result from parseSmexContext stops the whole read with
                        // IllegalStateException instead of building a contact without a context.
                        // Because it is thrown inside try, the cursor is still closed.
                        if (smexContext == null) {
                            throw new IllegalStateException(
                                    "Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.smex.SmexContext', but it was NULL.");
                        }
                        String coordinateValue = query.isNull(coordinateIndex) ? null
                                : query.getString(coordinateIndex);
                        ((SmexContactDao) this.target).contextConverter.getClass();
                        // Unlike the context, the parsed coordinate is passed to SmexContact
                        // without a null check.
                        Coordinate coordinate = CoordinateConverter.parseCoordinate(coordinateValue);
                        contacts.add(new SmexContact(uid, epochMillis, hash, smexContext, coordinate));
                    }
                    return contacts;
                } finally {
                    query.close();
                }
            }
            // Reached from call() for kind 21. Each row carries smex_place_* and place_* columns
            // together: the Place is built from the place columns first, then wrapped in a
            // SmexPlace with the smex fields.
            default: {
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor query = DBUtil.query(((SmexPlaceDao) this.target).database, roomSQLiteQuery, false,
                        null);
                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "smex_place_uid");
                    int epochMillisIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "smex_place_epoch_millis");
                    int searchContextIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "smex_place_search_context");
                    int smexCoordinateIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "smex_place_coordinate");
                    int placeUidIndex = CursorUtil.getColumnIndexOrThrow(query, "place_uid");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "place_name");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(query, "place_city");
                    int combinedNameIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_combined_name");
                    int favoriteNameIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_favorite_name");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_full_name");
                    int privarelIdIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_privarel_id");
                    int globalIdIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_global_id");
                    int placeCoordinateIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_coordinate");
                    int transportationTypesIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_transportation_types");
                    int transportationTypesUriIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_transportation_types_uri");
                    int placeTypeIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_place_type");
                    int favoriteTypeIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_favorite_type");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_distance");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(query, "place_time");
                    int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "place_sort_index");
                    ArrayList places = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int uid = query.getInt(uidIndex);
                        long epochMillis = query.getLong(epochMillisIndex);
                        String searchContextValue = query.isNull(searchContextIndex) ? null
                                : query.getString(searchContextIndex);
                        ((SmexPlaceDao) this.target).instantConverter.getClass();
                        // As in kind 19, the discarded getClass() calls on instantConverter and
                        // offsetConverter only throw NullPointerException if those fields are
                        // null. Parsing uses the static CoordinateConverter methods.
                        LabeledOption smexContext = CoordinateConverter.parseSmexContext(searchContextValue);
                        if (smexContext == null) {
                            throw new IllegalStateException(
                                    "Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.smex.SmexContext', but it was NULL.");
                        }
                        // Two coordinates are read per row: smex_place_coordinate for the
                        // SmexPlace and place_coordinate for the embedded Place. Both are parsed
                        // the same way, and neither is null-checked.
                        String smexCoordinateValue = query.isNull(smexCoordinateIndex) ? null
                                : query.getString(smexCoordinateIndex);
                        ((SmexPlaceDao) this.target).offsetConverter.getClass();
                        Coordinate smexCoordinate = CoordinateConverter.parseCoordinate(smexCoordinateValue);
                        int placeUid = query.getInt(placeUidIndex);
                        // The Place text columns are mapped to null through isNull when they are
                        // NULL; privarel id is the one exception.
                        String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                        String city = query.isNull(cityIndex) ? null : query.getString(cityIndex);
                        String combinedName = query.isNull(combinedNameIndex) ? null : query.getString(combinedNameIndex);
                        String favoriteName = query.isNull(favoriteNameIndex) ? null : query.getString(favoriteNameIndex);
                        String fullName = query.isNull(fullNameIndex) ? null : query.getString(fullNameIndex);
                        // privarel id is read without a NULL check, unlike the other place strings
                        // around it.
                        String privarelId = query.getString(privarelIdIndex);
                        String globalId = query.isNull(globalIdIndex) ? null : query.getString(globalIdIndex);
                        String placeCoordinateValue = query.isNull(placeCoordinateIndex) ? null : query.getString(placeCoordinateIndex);
                        ((SmexPlaceDao) this.target).offsetConverter.getClass();
                        Coordinate placeCoordinate = CoordinateConverter.parseCoordinate(placeCoordinateValue);
                        // The transportation types text and its URI text each go through their own
                        // DAO converter, and NULL columns reach those converters as null.
                        String transportationTypesValue = query.isNull(transportationTypesIndex) ? null : query.getString(transportationTypesIndex);
                        List<NamedTransportType> transportationTypes = ((SmexPlaceDao) this.target).vehicleListConverter.from(transportationTypesValue);
                        String transportationTypesUriValue = query.isNull(transportationTypesUriIndex) ? null : query.getString(transportationTypesUriIndex);
                        Uri uri = ((SmexPlaceDao) this.target).uriConverter.from(transportationTypesUriValue);
                        // placeType accepts whatever its converter returns, including null, while
                        // favoriteType below must be non-null.
                        Integer placeTypeValue = query.isNull(placeTypeIndex) ? null
                                : Integer.valueOf(query.getInt(placeTypeIndex));
                        PlaceType placeType = ((SmexPlaceDao) this.target).placeTypeConverter.from(placeTypeValue);
                        Integer favoriteTypeValue = query.isNull(favoriteTypeIndex) ? null
                                : Integer.valueOf(query.getInt(favoriteTypeIndex));
                        FavoriteType favoriteType = ((SmexPlaceDao) this.target).favoriteTypeConverter.from(favoriteTypeValue);
                        // A null FavoriteType aborts the whole list with IllegalStateException. It
                        // is thrown inside try, so finally still closes the cursor.
                        if (favoriteType == null) {
                            throw new IllegalStateException(
                                    "Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.locality.FavoriteType', but it was NULL.");
                        }
                        // distance and time become nullable Integers, read only when their column
                        // is not NULL; sort index is a plain int.
                        Place place = new Place(placeUid, name, city, combinedName, favoriteName,
                                fullName, privarelId, globalId, placeCoordinate, transportationTypes, uri,
                                placeType, favoriteType, query.isNull(distanceIndex) ? null :
                                        Integer.valueOf(query.getInt(distanceIndex)),
                                query.isNull(timeIndex) ? null :
                                        Integer.valueOf(query.getInt(timeIndex)),
                                query.getInt(sortIndexIndex));
                        // The smex uid and the place uid come from separate columns: uid
                        // identifies the SmexPlace row, and placeUid the Place it wraps.
                        places.add(
                                new SmexPlace(uid, place, epochMillis, smexContext, smexCoordinate));
                    }
                    return places;
                } finally {
                    query.close();
                }
            }
        }
    }

    /**
     * Performs an insert or delete that yields no value inside a transaction on the DAO's
     * database. Each branch marks the transaction successful only after the adapter call returns,
     * so an exception from the adapter skips that step and endTransaction rolls the change back.
     * List deletes go through handleMultiple; kind 20 and the default branch delete a single
     * entity through handle.
     */
    public final Unit runTransaction() {
        // Every branch returns this same Kotlin Unit singleton after its transaction has ended.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 6 deletes every AnnouncementRead in the argument list within one transaction,
            // so if the delete throws partway, none of the rows are removed.
            case 6: {
                AnnouncementReadDao dao = (AnnouncementReadDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ((AnnouncementReadDao) this.target).__deleteAdapterOfAnnouncementRead.handleMultiple(
                            (List) this.argument);
                    ((AnnouncementReadDao) this.target).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            // Kind 7 inserts through the dao held by DatabaseAccess rather than through an adapter
            // on target, and it runs the transaction on the database of DatabaseAccess.
            case 7: {
                DatabaseAccess dao = (DatabaseAccess) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ((DatabaseAccess) this.target).dao.insert((Argument) this.argument);
                    ((DatabaseAccess) this.target).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            // Kinds 9, 12, 14 and 16 follow the same list-delete pattern for bookmarked
            // connections, reminders, favorite lines and places.
            case 9: {
                BookmarkedConnectionDao dao = (BookmarkedConnectionDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ((BookmarkedConnectionDao) this.target).__deleteAdapterOfBookmarkedConnectionEntity.handleMultiple(
                            (List) this.argument);
                    ((BookmarkedConnectionDao) this.target).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            // Kind 10 inserts a single alarm info through insert; no row id is returned, unlike
            // the insertAndReturnId calls in insertAndGetId.
            case 10: {
                BookmarkedConnectionNotificationAlarmDao dao = (BookmarkedConnectionNotificationAlarmDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ((BookmarkedConnectionNotificationAlarmDao) this.target).__insertAdapterOfBookmarkedConnectionNotificationAlarmInfoEntity.insert(
                            (BookmarkedConnectionNotificationAlarmInfo) this.argument);
                    ((BookmarkedConnectionNotificationAlarmDao) this.target).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            case 12: {
                BookmarkedConnectionReminderDao dao = (BookmarkedConnectionReminderDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ((BookmarkedConnectionReminderDao) this.target).__deleteAdapterOfBookmarkedConnectionReminderEntity.handleMultiple(
                            (List) this.argument);
                    ((BookmarkedConnectionReminderDao) this.target).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            case 14: {
                FavoriteLineDao dao = (FavoriteLineDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ((FavoriteLineDao) this.target).deleteAdapter.handleMultiple(
                            (List) this.argument);
                    ((FavoriteLineDao) this.target).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            // Kind 15 inserts one ContactEntity through the contact DAO's insertion adapter.
            case 15: {
                ContactDao dao = (ContactDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ((ContactDao) this.target).insertionAdapter.insert((ContactEntity) this.argument);
                    ((ContactDao) this.target).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            case 16: {
                PlaceDao dao = (PlaceDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ((PlaceDao) this.target).__deletionAdapterOfPlace.handleMultiple(
                            (List) this.argument);
                    ((PlaceDao) this.target).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            // Kind 18 passes the whole argument list to a single insert call, so all penalties are
            // written or rolled back together.
            case 18: {
                PenaltyDaoImpl dao = (PenaltyDaoImpl) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ((PenaltyDaoImpl) this.target).insertionAdapter.insert((List) this.argument);
                    ((PenaltyDaoImpl) this.target).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            // Kind 20 deletes a single SmexContact through handle rather than a list through
            // handleMultiple.
            case 20: {
                SmexContactDao dao = (SmexContactDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ((SmexContactDao) this.target).deleteAdapter.handle((SmexContact) this.argument);
                    ((SmexContactDao) this.target).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            // Reached from call() for any kind outside 0 to 21. It deletes one SmexPlace, so the
            // casts require target to be a SmexPlaceDao and argument a SmexPlace.
            default: {
                SmexPlaceDao dao = (SmexPlaceDao) this.target;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ((SmexPlaceDao) this.target).deleteAdapter.handle((SmexPlace) this.argument);
                    ((SmexPlaceDao) this.target).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
        }
    }

    /**
     * Dispatches kind to the matching helper. The runTransaction branches return Unit.INSTANCE
     * themselves, which is the same singleton the helper returns. Kind 8 is handled inline because
     * it yields a single Argument or null rather than a list.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryRows();
            case 1:
                return insertAndGetId();
            case 2:
                return insertAndGetId();
            case 3:
                return insertAndGetId();
            case 4:
                return insertAndGetId();
            case 5:
                return insertAndGetId();
            case 6:
                runTransaction();
                return Unit.INSTANCE;
            case 7:
                runTransaction();
                return Unit.INSTANCE;
            case 8:
                // Kind 8 runs without a transaction and reads at most the first row, so a query
                // matching several rows yields only the first.
                RoomDatabase roomDatabase = ((DatabaseAccess) this.target).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Argument arg = null;
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(query, "argument_key");
                    int jsonIndex = CursorUtil.getColumnIndexOrThrow(query,
                            "argument_json");
                    // moveToFirst returns false on an empty result, leaving arg null, so a missing
                    // entry comes back as null rather than as an exception.
                    if (query.moveToFirst()) {
                        // Key and JSON are read without isNull checks.
                        String key = query.getString(keyIndex);
                        String json = query.getString(jsonIndex);
                        arg = new Argument(key, json);
                    }
                    return arg;
                } finally {
                    query.close();
                    // Unlike the list-query kinds, kind 8 releases its RoomSQLiteQuery right after
                    // the read, once the cursor is closed. finalize() sends kind 8 to its default
                    // branch and does not release the query again.
                    roomSQLiteQuery.release();
                }
            case 9:
                runTransaction();
                return Unit.INSTANCE;
            case 10:
                runTransaction();
                return Unit.INSTANCE;
            // Kind 11 goes to insertAndGetId's default branch, the reminder insert.
            case 11:
                return insertAndGetId();
            case 12:
                runTransaction();
                return Unit.INSTANCE;
            case 13:
                return queryRows();
            case 14:
                runTransaction();
                return Unit.INSTANCE;
            case 15:
                runTransaction();
                return Unit.INSTANCE;
            case 16:
                runTransaction();
                return Unit.INSTANCE;
            case 17:
                return queryRows();
            case 18:
                runTransaction();
                return Unit.INSTANCE;
            case 19:
                return queryRows();
            case 20:
                runTransaction();
                return Unit.INSTANCE;
            // Kind 21 reaches queryRows' default branch, the smex place query.
            case 21:
                return queryRows();
            // Any kind above 21, or any negative kind, falls through to runTransaction's default
            // branch, the single SmexPlace delete.
            default:
                runTransaction();
                return Unit.INSTANCE;
        }
    }

    /**
     * Releases the RoomSQLiteQuery held by the list-query kinds 0, 13, 17, 19 and 21 when the
     * garbage collector finalizes the task, because queryRows closes only the cursor. Every other
     * kind goes to Object's finalize, including kind 8, which released its query in call().
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 13:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 17:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 19:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 21:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
