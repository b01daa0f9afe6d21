/*
 * Room DAO for the bookmarked_connection table. The two observe methods return Flows that run a
 * BookmarkedConnectionQuery again whenever the table is invalidated. Every write runs through
 * CoroutinesRoom.execute with inTransaction set to true. Inserting and deleting a single entity go
 * through ConnectionWriteTask, deleting by uid goes through DeleteByUidCallable, and the batch
 * update runs in an inline transaction. The adapters and converters are built once in the
 * constructor and exposed as public fields, so the helper classes constructed with this DAO can
 * reach them.
 */
package app.bookmark.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import de.zenbetro.info.common.line.VehicleListConverter;
import de.zenbetro.info.repositories.database.converter.UriTypeConverter;

import app.database5.EntityInserter;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

import datetime.DateTimeConverter;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class BookmarkedConnectionDao extends BookmarkDao {
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    public final CoordinateConverter hashConverter = new CoordinateConverter();
    public final VehicleListConverter vehicleListConverter = new VehicleListConverter();
    public final UriTypeConverter uriConverter = new UriTypeConverter();
    public final de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter placeTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter();
    public final de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter favoriteTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter();
    /**
     * Built with kind 2, this is the inserter ConnectionWriteTask uses to insert an entity and get
     * back its row id.
     */
    public final EntityInserter __insertAdapterOfBookmarkedConnectionEntity;
    /**
     * Used by ConnectionWriteTask when its kind is not 0.
     */
    public final BookmarkedConnectionDeleteOrUpdateAdapter __deleteAdapterOfBookmarkedConnectionEntity;
    /**
     * Used by updateBookmarkedConnections for batch updates.
     */
    public final BookmarkedConnectionDeleteOrUpdateAdapter __updateAdapterOfBookmarkedConnectionEntity;
    public final RoomDatabase database;
    public final BookmarkedConnectionDeleteStatement deleteByIdStatement;

    public BookmarkedConnectionDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.__insertAdapterOfBookmarkedConnectionEntity = new EntityInserter(this, roomDatabase, 2);
        this.__deleteAdapterOfBookmarkedConnectionEntity = new BookmarkedConnectionDeleteOrUpdateAdapter(this, roomDatabase, 0);
        this.__updateAdapterOfBookmarkedConnectionEntity = new BookmarkedConnectionDeleteOrUpdateAdapter(this, roomDatabase, 1);
        this.deleteByIdStatement = new BookmarkedConnectionDeleteStatement(roomDatabase, 0);
        new BookmarkedConnectionDeleteStatement(roomDatabase, 1);
    }

    @Override
    public final Flow observeByPlannedDataHash(int i) {
        // The second argument to acquire is the number of placeholders, which is 1 here; the hash
        // is then bound as a long at index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarked_connection WHERE bookmarked_connection_planned_data_hash=? ", 1);
        query.bindLong(1, i);
        // The Flow watches the whole bookmarked_connection table. It therefore runs the query
        // again after any write to that table, not only after writes to rows with this hash.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarked_connection"}, new BookmarkedConnectionQuery(this, query, 1));
    }

    @Override
    public final Flow observeBookmarkedConnections() {
        // The count is 0 because the query has no placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarked_connection", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarked_connection"}, new BookmarkedConnectionQuery(this, query, 0));
    }

    @Override
    public final Object insertBookmarkedConnection(BookmarkedConnectionEntity connection, Continuation continuation) {
        // Kind 0 inserts the entity; the suspend call resumes with the new row id.
        return CoroutinesRoom.execute(this.database, true, new ConnectionWriteTask(this, connection, 0), continuation);
    }

    @Override
    public final Object removeBookmarkedConnection(BookmarkedConnectionEntity connection, Continuation continuation) {
        // Kind 1 deletes through the delete adapter and resumes with Unit.
        return CoroutinesRoom.execute(this.database, true, new ConnectionWriteTask(this, connection, 1), continuation);
    }

    @Override
    public final Object removeBookmarkedConnection(int uid, Continuation continuation) {
        // This overload deletes by uid alone, without needing a full entity.
        return CoroutinesRoom.execute(this.database, true, new DeleteByUidCallable(this, uid), continuation);
    }

    @Override
    public final Object updateBookmarkedConnections(List connections, Continuation continuation) {
        // All rows are updated in one transaction. If handleMultiple throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        return CoroutinesRoom.execute(this.database, true, () -> {
            database.beginTransaction();
            try {
                __updateAdapterOfBookmarkedConnectionEntity.handleMultiple(connections);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
