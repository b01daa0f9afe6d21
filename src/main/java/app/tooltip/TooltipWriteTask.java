/*
 * Runs an insert or a delete of a BookmarkedConnectionsTooltip inside a transaction, as a Callable
 * for the dao's coroutine writes. Kind 0 inserts through the dao's insert adapter. Any other kind
 * deletes the row matching the tooltip's uid.
 */
package app.tooltip;

import androidx.room.RoomDatabase;

import de.zenbetro.info.repositories.database.entity.tooltip.BookmarkedConnectionsTooltip;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TooltipWriteTask implements Callable {
    public final int kind;
    public final TooltipDao dao;
    public final BookmarkedConnectionsTooltip tooltip;

    public TooltipWriteTask(TooltipDao dao, BookmarkedConnectionsTooltip tooltip, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.tooltip = tooltip;
    }

    @Override
    public final Object call() {
        Unit result;
        switch(this.kind) {
            case 0:
                result = this.writeTooltip();
                break;
            default:
                result = this.writeTooltip();
        }

        return result;
    }

    /**
     * endTransaction in finally commits only after setTransactionSuccessful has run. An adapter
     * exception therefore rolls the write back and propagates to the caller.
     */
    public final Unit writeTooltip() {
        switch(this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();

                try {
                    this.dao.insertAdapter.insert(this.tooltip);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                break;
            }
            default: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();

                try {
                    this.dao.deleteAdapter.handle(this.tooltip);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
        }

        return Unit.INSTANCE;
    }
}
