/*
 * Runs one shared delete statement on one of three DAOs inside a database transaction and returns
 * Unit. The kind chosen at construction picks the DAO and its statement: the announcement delete
 * adapter, the notification alarm deleteAll, or the penalty deleteStatement. target must be an
 * instance of the DAO that kind selects, otherwise the cast throws ClassCastException.
 */
package announcement;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bookmark.db.BookmarkedConnectionNotificationAlarmDao;
import app.penalty.PenaltyDaoImpl;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DeleteCallable implements Callable {
    /**
     * 0 selects the announcement DAO, 1 the notification alarm DAO, and any other value the
     * penalty DAO.
     */
    public final int kind;
    public final Object target;

    public DeleteCallable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Acquires the shared statement first, then opens a transaction, runs the delete and marks the
     * transaction successful. If the delete throws, the success mark is skipped, so endTransaction
     * closes it without committing. The outer finally releases the statement even when beginning
     * the transaction fails.
     */
    public final Unit runDeleteTransaction() {
        Unit instance = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                final AnnouncementDao dao = (AnnouncementDao) this.target;
                final SharedSQLiteStatement acquire = dao.deleteAnnouncementAdapter;
                final SupportSQLiteStatement amount = acquire.acquire();
                try {
                    ((AnnouncementDao) this.target).database.beginTransaction();
                    try {
                        amount.executeUpdateDelete();
                        ((AnnouncementDao) this.target).database.setTransactionSuccessful();
                        // Returning from inside both try blocks still runs endTransaction first
                        // and release second.
                        return instance;
                    }
                    finally {
                        ((AnnouncementDao) this.target).database.endTransaction();
                    }
                }
                finally {
                    acquire.release(amount);
                }
            }
            case 1: {
                final BookmarkedConnectionNotificationAlarmDao dao2 = (BookmarkedConnectionNotificationAlarmDao) this.target;
                final SharedSQLiteStatement acquire2 = dao2.deleteAll;
                final SupportSQLiteStatement amount2 = acquire2.acquire();
                try {
                    ((BookmarkedConnectionNotificationAlarmDao) this.target).database.beginTransaction();
                    try {
                        amount2.executeUpdateDelete();
                        ((BookmarkedConnectionNotificationAlarmDao) this.target).database.setTransactionSuccessful();
                        return instance;
                    }
                    finally {
                        ((BookmarkedConnectionNotificationAlarmDao) this.target).database.endTransaction();
                    }
                }
                finally {
                    acquire2.release(amount2);
                }
            }
            // Reached for every kind other than 0 and 1.
            default: {
                final PenaltyDaoImpl dao3 = (PenaltyDaoImpl) this.target;
                final SharedSQLiteStatement acquire3 = dao3.deleteStatement;
                final SupportSQLiteStatement amount3 = acquire3.acquire();
                try {
                    ((PenaltyDaoImpl) this.target).database.beginTransaction();
                    try {
                        amount3.executeUpdateDelete();
                        ((PenaltyDaoImpl) this.target).database.setTransactionSuccessful();
                        return instance;
                    }
                    finally {
                        ((PenaltyDaoImpl) this.target).database.endTransaction();
                    }
                }
                finally {
                    acquire3.release(amount3);
                }
            }
        }
    }

    /**
     * Every branch calls runDeleteTransaction, which makes the per-kind choice itself.
     */
    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                return this.runDeleteTransaction();
            case 1:
                return this.runDeleteTransaction();
            default:
                return this.runDeleteTransaction();
        }
    }
}
