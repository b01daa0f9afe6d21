/*
 * Runs one update or delete statement with two string arguments against a DAO's Room database
 * inside a transaction, and returns Unit. variant picks both the DAO and the statement: 0 casts
 * dao to PlaceDao and uses its global-id update statement, 1 casts it to LocationDao and uses its
 * delete statement, and any other value casts it to SmexPlaceDao and uses its global-id update
 * statement. call hands every case to execute, so the work can be given to anything that runs a
 * Callable.
 */
package app.places;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.helpers.SmexPlaceDao;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class UpdateDeleteCallable implements Callable {
    // Selects which DAO the two-argument statement runs on.
    public final int variant;
    /**
     * Must be the DAO type that matches variant, or the cast in execute throws ClassCastException.
     */
    public final Object dao;
    /**
     * Bound to statement parameter 1; argUid is bound to parameter 2.
     */
    public final String argId;
    public final String argUid;

    public UpdateDeleteCallable(String str, String str2, int i, Object obj) {
        this.variant = i;
        this.dao = obj;
        this.argId = str;
        this.argUid = str2;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        Object obj = this.dao;
        String str = this.argId;
        String str2 = this.argUid;
        switch (i) {
            case 0:
                PlaceDao placeDao = (PlaceDao) obj;
                SharedSQLiteStatement sharedSQLiteStatement = placeDao.updateGlobalIdStatement;
                SharedSQLiteStatement sharedSQLiteStatement2 = placeDao.updateGlobalIdStatement;
                // The acquired statement is handed back to the SharedSQLiteStatement in the outer
                // finally so that later calls can reuse it.
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                acquire.bindString(1, str);
                acquire.bindString(2, str2);
                try {
                    ((PlaceDao) obj).database.beginTransaction();
                    // setTransactionSuccessful runs only if the update did not throw;
                    // endTransaction then commits, and otherwise it rolls back.
                    try {
                        acquire.executeUpdateDelete();
                        ((PlaceDao) obj).database.setTransactionSuccessful();
                    } finally {
                        ((PlaceDao) obj).database.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement2.release(acquire);
                }
                // executeUpdateDelete's count of affected rows is dropped; callers get only Unit.
                return unit;
            // Same steps as case 0, using LocationDao's delete statement.
            case 1:
                LocationDao locationDao = (LocationDao) obj;
                SharedSQLiteStatement sharedSQLiteStatement3 = locationDao.deleteStatement;
                SharedSQLiteStatement sharedSQLiteStatement4 = locationDao.deleteStatement;
                SupportSQLiteStatement acquire2 = sharedSQLiteStatement3.acquire();
                acquire2.bindString(1, str);
                acquire2.bindString(2, str2);
                try {
                    ((LocationDao) obj).database.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        ((LocationDao) obj).database.setTransactionSuccessful();
                    } finally {
                        ((LocationDao) obj).database.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement4.release(acquire2);
                }
                return unit;
            // Any variant other than 0 or 1 lands here, so dao must be a SmexPlaceDao.
            default:
                SmexPlaceDao smexPlaceDao = (SmexPlaceDao) obj;
                SharedSQLiteStatement sharedSQLiteStatement5 = smexPlaceDao.updateGlobalIdStatement;
                SharedSQLiteStatement sharedSQLiteStatement6 = smexPlaceDao.updateGlobalIdStatement;
                SupportSQLiteStatement acquire3 = sharedSQLiteStatement5.acquire();
                acquire3.bindString(1, str);
                acquire3.bindString(2, str2);
                try {
                    ((SmexPlaceDao) obj).database.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        ((SmexPlaceDao) obj).database.setTransactionSuccessful();
                    } finally {
                        ((SmexPlaceDao) obj).database.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement6.release(acquire3);
                }
                return unit;
        }
    }

    @Override
    public final Object call() {
        int i = this.variant;
        // Each branch calls execute, which does its own switch on variant.
        switch (i) {
            case 0:
                return execute();
            case 1:
                return execute();
            default:
                return execute();
        }
    }
}
