/*
 * Callable run by CoroutinesRoom.execute for BookmarkedConnectionDao. It performs one write for
 * one entity inside its own explicit transaction. Kind 0 inserts through the DAO's insert adapter
 * and returns the new row id; any other kind deletes through the DAO's delete adapter and returns
 * Unit.
 */
package app.bookmark.db;

import androidx.room.RoomDatabase;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ConnectionWriteTask implements Callable {
    // 0 inserts the entity, any other value deletes it
    public final int kind;
    /**
     * Gives access to the database and to both adapters through the DAO's public fields.
     */
    public final BookmarkedConnectionDao dao;
    public final BookmarkedConnectionEntity entity;

    public ConnectionWriteTask(BookmarkedConnectionDao bookmarkedConnectionDao, BookmarkedConnectionEntity entity, int i) {
        this.kind = i;
        this.dao = bookmarkedConnectionDao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        BookmarkedConnectionEntity entity = this.entity;
        BookmarkedConnectionDao bookmarkedConnectionDao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase roomDatabase = bookmarkedConnectionDao.database;
                // If the write throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls back before the exception reaches the caller.
                roomDatabase.beginTransaction();
                try {
                    Long insertedId = bookmarkedConnectionDao.__insertAdapterOfBookmarkedConnectionEntity.insertAndReturnId(entity);
                    roomDatabase.setTransactionSuccessful();
                    return insertedId;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = bookmarkedConnectionDao.database;
                roomDatabase2.beginTransaction();
                try {
                    // A delete that matches no row completes normally, and the affected row count
                    // returned by handle is not used.
                    bookmarkedConnectionDao.__deleteAdapterOfBookmarkedConnectionEntity.handle(entity);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
