/*
 * Runs one batch write on smex_place inside an explicit database transaction, choosing update,
 * insert or delete by kind. SmexPlaceDao builds one instance per call and hands it to
 * CoroutinesRoom.execute, which invokes call. call runs runOperation and returns Unit as the
 * coroutine result.
 */
package app.helpers;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SmexPlaceTransactionCallable implements Callable {
    // 0 = update, 1 = insert, otherwise delete.
    public final int kind;
    public final SmexPlaceDao dao;
    public final List items;

    public SmexPlaceTransactionCallable(SmexPlaceDao smexPlaceDao, List list, int kind) {
        this.kind = kind;
        this.dao = smexPlaceDao;
        this.items = list;
    }

    /**
     * Each branch runs begin, work, setTransactionSuccessful and end in that order. If the adapter
     * throws, the success mark is skipped and endTransaction in finally discards the batch, so a
     * failing third update also undoes the first two.
     */
    public final Unit runOperation() {
        int kind = this.kind;
        List list = this.items;
        SmexPlaceDao smexPlaceDao = this.dao;
        switch (kind) {
            case 0:
                RoomDatabase roomDatabase = smexPlaceDao.database;
                roomDatabase.beginTransaction();
                try {
                    smexPlaceDao.updateAdapter.handleMultiple(list);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                RoomDatabase roomDatabase2 = smexPlaceDao.database;
                roomDatabase2.beginTransaction();
                try {
                    smexPlaceDao.insertAdapter.insert(list);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            default:
                RoomDatabase roomDatabase3 = smexPlaceDao.database;
                roomDatabase3.beginTransaction();
                try {
                    smexPlaceDao.deleteAdapter.handleMultiple(list);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
        }
    }

    @Override
    public final Object call() {
        // All three branches are identical, so kind matters only inside runOperation.
        switch (this.kind) {
            case 0:
                runOperation();
                return Unit.INSTANCE;
            case 1:
                runOperation();
                return Unit.INSTANCE;
            default:
                runOperation();
                return Unit.INSTANCE;
        }
    }
}
