/*
 * Reads and writes Argument rows through a Room database, implementing ArgumentSource with
 * coroutine-style methods that take a Continuation. Both methods hand a DatabaseTask to
 * CoroutinesRoom.execute, which runs it against the shared database and resumes the caller with
 * its result.
 */
package database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import announcement.DatabaseTask;
import app.argument.ArgumentSource;
import de.zenbetro.info.repositories.database.entity.argument.Argument;
import kotlin.coroutines.Continuation;

import app.database5.EntityDeleteAdapter;
import app.database5.EntityInserter;

public final class DatabaseAccess implements ArgumentSource {
    public final RoomDatabase database;
    public final EntityInserter dao;

    public DatabaseAccess(RoomDatabase database) {
        this.database = database;
        this.dao = new EntityInserter(this, database, 1);
        new EntityDeleteAdapter(this, database, 1);
    }

    @Override
    public final Object getArgument(String key, Continuation continuation) {
        // The query has one placeholder, and the key is bound to it at position 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM argument WHERE argument_key = ?", 1);
        query.bindString(1, key);
        // The false argument runs this read outside a transaction, and the cancellation signal
        // lets Room stop the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new DatabaseTask(8, this, query), continuation);
    }

    @Override
    public final Object save(Argument argument, Continuation continuation) {
        // The true argument runs the save inside a transaction, unlike the read above.
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(7, this, argument), continuation);
    }
}
