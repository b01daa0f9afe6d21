/*
 * Runs one write on a FavoriteLine for FavoriteLineDao, which hands an instance to
 * CoroutinesRoom.execute. call() picks the insert or the delete branch by kind and wraps it in a
 * transaction on the dao's database, using the dao's insertAdapter or deleteAdapter.
 */
package app.database.favorites;

import androidx.room.RoomDatabase;

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;

import java.util.concurrent.Callable;

import kotlin.Unit;

// kind 0 inserts the line, any other kind deletes it
public final class FavoriteLineCallable implements Callable {
    public final int kind;
    public final FavoriteLineDao dao;
    public final FavoriteLine line;

    public FavoriteLineCallable(FavoriteLineDao favoriteLineDao, FavoriteLine favoriteLine, int i) {
        this.kind = i;
        this.dao = favoriteLineDao;
        this.line = favoriteLine;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        FavoriteLine favoriteLine = this.line;
        FavoriteLineDao favoriteLineDao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase roomDatabase = favoriteLineDao.database;
                roomDatabase.beginTransaction();
                try {
                    // The id from insertAndReturnId is boxed so call() can return it as an Object,
                    // and FavoriteLineDao.insertLine passes this Long back through its
                    // continuation.
                    Long valueOf = Long.valueOf(favoriteLineDao.insertAdapter.insertAndReturnId(favoriteLine));
                    // This is reached only when the insert did not throw. Without it,
                    // endTransaction in finally rolls the insert back.
                    roomDatabase.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = favoriteLineDao.database;
                roomDatabase2.beginTransaction();
                try {
                    // Runs the kind 0 adapter's DELETE, which removes the row whose line_uid
                    // equals this line's uid. Kind 1 from deleteLine lands here.
                    favoriteLineDao.deleteAdapter.handle(favoriteLine);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
