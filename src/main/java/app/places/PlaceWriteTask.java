/*
 * Writes a single Place through the DAO's Room adapters inside one database transaction, with kind
 * choosing update, insert or delete. call runs that write and returns Kotlin's Unit as the
 * Callable result.
 */
package app.places;

import androidx.room.RoomDatabase;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PlaceWriteTask implements Callable {

    // 0 = update, 1 = insert, otherwise delete
    public final int kind;

    public final PlaceDao dao;

    public final Place place;

    public PlaceWriteTask(PlaceDao dao, Place place, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.place = place;
    }

    /**
     * Each branch begins a transaction, runs one adapter call, marks it successful and ends it in
     * finally; if the adapter throws, the success mark is skipped, so ending the transaction rolls
     * the write back.
     */
    public final Unit executeWrite() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Place place = this.place;
        PlaceDao dao = this.dao;
        switch (kind) {
            case 0:
                {
                    RoomDatabase database = dao.database;
                    database.beginTransaction();
                    try {
                        // Update and delete go through handle, which Room's adapters match against
                        // the row by primary key, while insert goes through the insertion adapter.
                        dao.__updateAdapterOfPlace.handle(place);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
            case 1:
                {
                    RoomDatabase database = dao.database;
                    database.beginTransaction();
                    try {
                        dao.__insertionAdapterOfPlace.insert(place);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
            default:
                {
                    RoomDatabase database = dao.database;
                    database.beginTransaction();
                    try {
                        dao.__deletionAdapterOfPlace.handle(place);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
        }
    }

    /**
     * Every kind delegates to executeWrite, which dispatches on kind again, and the result is
     * always Unit.INSTANCE.
     */
    @Override
    public final Object call() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    executeWrite();
                    return unit;
                }
            case 1:
                {
                    executeWrite();
                    return unit;
                }
            default:
                {
                    executeWrite();
                    return unit;
                }
        }
    }
}
