/*
 * Performs one suspending write of a permission tooltip for PermissionTooltipDao. Variant 0
 * inserts through the DAO's insertAdapter, and any other value updates through its updateAdapter,
 * each inside its own transaction. call returns Unit once the write is done.
 */
package app.tooltip;

import androidx.room.RoomDatabase;

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PermissionTooltipWriteCallable implements Callable {
    // 0 inserts, any other value updates
    public final int variant;
    public final PermissionTooltip tooltip;
    public final PermissionTooltipDao dao;

    public final Unit writeTooltip() {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        PermissionTooltipDao permissionTooltipDao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase roomDatabase = permissionTooltipDao.database;
                // Marking success before endTransaction commits the write. If insert or handle
                // throws, that step is skipped, endTransaction rolls back, and the exception
                // reaches the caller.
                roomDatabase.beginTransaction();
                try {
                    permissionTooltipDao.insertAdapter.insert(this.tooltip);
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = permissionTooltipDao.database;
                roomDatabase2.beginTransaction();
                try {
                    // handle runs the UPDATE OR ABORT keyed by uid, so a tooltip with no matching
                    // row changes nothing.
                    permissionTooltipDao.updateAdapter.handle(this.tooltip);
                    roomDatabase2.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                writeTooltip();
                return unit;
        }
        writeTooltip();
        return unit;
    }

    public PermissionTooltipWriteCallable(PermissionTooltipDao permissionTooltipDao, PermissionTooltip permissionTooltip, int i) {
        this.variant = i;
        this.dao = permissionTooltipDao;
        this.tooltip = permissionTooltip;
    }
}
