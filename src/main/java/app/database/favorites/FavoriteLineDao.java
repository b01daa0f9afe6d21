/*
 * Gives data access to the line table on a RoomDatabase. The constructor builds the statement
 * adapters once, and the suspending writes hand a FavoriteLineCallable or a lambda to
 * CoroutinesRoom.execute with inTransaction true. observeLines turns a sorted SELECT into a Flow.
 * The callable and the adapters read this object's database, adapter and converter fields, so
 * these are all set in the constructor before any write can run.
 */
package app.database.favorites;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.database5.EntityInserter;

import announcement.DatabaseTask;
import announcement.DeleteStatement;

import de.zenbetro.info.common.line.TransportationTypeConverter;
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;

public final class FavoriteLineDao extends FavoriteLineDaoBase {
    public final RoomDatabase database;
    public final EntityInserter insertAdapter;
    public final FavoriteLineDeleteOrUpdateAdapter deleteAdapter;
    public final FavoriteLineDeleteOrUpdateAdapter updateAdapter;
    /**
     * Maps a line's transportation type to the nullable Long stored in line_transportation_type.
     * The update adapter reads it.
     */
    public final TransportationTypeConverter converter = new TransportationTypeConverter();

    public FavoriteLineDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInserter(this, roomDatabase, 5);
        // Kind 0 binds the DELETE by uid and kind 1 binds the full-row UPDATE. Both keep this dao
        // so they can reach the converter.
        this.deleteAdapter = new FavoriteLineDeleteOrUpdateAdapter(this, roomDatabase, 0);
        this.updateAdapter = new FavoriteLineDeleteOrUpdateAdapter(this, roomDatabase, 1);
        // created but not kept
        new DeleteStatement(this, roomDatabase, 3);
    }

    /** The stored lines in their saved order; emits again whenever the line table changes. */
    @Override
    public final Flow<List<FavoriteLine>> observeLines() {
        // The query has no ? placeholders, so it is acquired with 0 bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM line ORDER BY line_sort_index", 0);
        // Passing false means each read runs without an explicit transaction, and "line" is the
        // table whose changes start a new query.
        return CoroutinesRoom.createFlow(database, false, new String[]{"line"}, new DatabaseTask(13, this, query));
    }

    @Override
    public final Object insertLine(FavoriteLine line, Continuation<? super Long> continuation) {
        // Kind 0 takes the insert branch of FavoriteLineCallable, and the continuation resumes
        // with the new row id.
        return CoroutinesRoom.execute(database, true, new FavoriteLineCallable(this, line, 0), continuation);
    }

    @Override
    public final Object deleteLine(FavoriteLine line, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new FavoriteLineCallable(this, line, 1), continuation);
    }

    @Override
    public final Object updateAll(List<FavoriteLine> lines, Continuation<? super Unit> continuation) {
        // All updates run in one transaction. If any row's UPDATE throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every earlier update of this call. An empty
        // list commits without running a statement.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                updateAdapter.handleMultiple(lines);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
