/*
 * Deletes the bookmarked connection row matching one uid when called. It borrows the DAO's shared
 * compiled statement and database, runs the delete inside a transaction, and hands the statement
 * back in every case.
 */
package app.bookmark.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByUidCallable implements Callable {
  public final BookmarkedConnectionDao dao;
  public final int uid;

  public DeleteByUidCallable(BookmarkedConnectionDao dao, int uid) {
    this.dao = dao;
    this.uid = uid;
  }

  @Override
  public final Object call() {
    BookmarkedConnectionDao dao = this.dao;
    SharedSQLiteStatement clearStatement = dao.deleteByIdStatement;
    RoomDatabase database = dao.database;
    // acquire lends out a reusable statement; the outer finally's release returns it even when the
    // transaction throws, so later calls can take it again.
    SupportSQLiteStatement _stmt = clearStatement.acquire();
    int _argIndex = 1;
    // SQLite bind indices start at 1, so the uid fills the first placeholder.
    _stmt.bindLong(_argIndex, (long)this.uid);

    try {
      database.beginTransaction();

      try {
        _stmt.executeUpdateDelete();
        // Reached only if the delete did not throw; without this mark, endTransaction rolls the
        // delete back instead of committing it.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      clearStatement.release(_stmt);
    }

    // Returns Kotlin's Unit so callers that expect a Unit result receive one.
    return Unit.INSTANCE;
  }
}
