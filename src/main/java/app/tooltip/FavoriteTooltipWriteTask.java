/*
 * Runs one FavoriteTooltip write inside a database transaction as a Callable, with the operation
 * fixed by the kind given at construction. Kind 0 inserts through the dao's insert adapter, kind 1
 * deletes through its delete adapter, and any other value updates through its update adapter.
 * call() only forwards to writeFavoriteTooltip and returns its Unit.
 */
package app.tooltip;

import androidx.room.RoomDatabase;

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FavoriteTooltipWriteTask implements Callable {
    public final int kind;
    public final FavoriteTooltipDao dao;
    public final FavoriteTooltip tooltip;

    public FavoriteTooltipWriteTask(FavoriteTooltipDao dao, FavoriteTooltip tooltip, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.tooltip = tooltip;
    }

    @Override
    public final Object call() {
        Unit result;
        switch(this.kind) {
            case 0:
                result = this.writeFavoriteTooltip();
                break;
            case 1:
                result = this.writeFavoriteTooltip();
                break;
            default:
                result = this.writeFavoriteTooltip();
        }

        return result;
    }

    /**
     * Each branch begins a transaction, runs one adapter and marks success. endTransaction in
     * finally commits only if setTransactionSuccessful was reached, so an exception from the
     * adapter rolls the write back and then propagates to the caller.
     */
    public final Unit writeFavoriteTooltip() {
        RoomDatabase database;
        switch(this.kind) {
            case 0:
                database = this.dao.database;
                database.beginTransaction();

                try {
                    this.dao.favoriteTooltipInsertAdapter.insert(this.tooltip);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                break;
            case 1:
                database = this.dao.database;
                database.beginTransaction();

                try {
                    this.dao.deleteAdapter.handle(this.tooltip);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                break;
            default:
                database = this.dao.database;
                database.beginTransaction();

                try {
                    this.dao.updateAdapter.handle(this.tooltip);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
        }

        // Each branch returns Unit, so callers get the same value whichever operation ran.
        return Unit.INSTANCE;
    }
}
