/*
 * Performs one write for the DAO's insert or update call. call runs runInTransaction, which opens
 * a transaction on the DAO's database and passes the tooltip to the insert adapter for mode 0 or
 * to the update adapter otherwise. It marks the transaction successful before closing it. Unit is
 * returned so the suspending caller resumes with a completed value.
 */
package app.tooltip;

import androidx.room.RoomDatabase;

import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReleaseNotesTooltipWriteTask implements Callable {

    // 0 inserts the tooltip, any other value updates it.
    public final int mode;
    /**
     * Entity written by this task; the same instance is passed to the adapter.
     */
    public final ReleaseNotesTooltip awaitKey;
    public final ReleaseNotesTooltipDao key;

    public ReleaseNotesTooltipWriteTask(ReleaseNotesTooltipDao tooltipDao, ReleaseNotesTooltip tooltip, int mode) {
        this.mode = mode;
        this.key = tooltipDao;
        this.awaitKey = tooltip;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                runInTransaction();
                return unit;
            default:
                runInTransaction();
                return unit;
        }
    }

    public final Unit runInTransaction() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        ReleaseNotesTooltip tooltip = this.awaitKey;
        ReleaseNotesTooltipDao dao = this.key;
        switch (i) {
            case 0:
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    dao.insertAdapter.insert(tooltip);
                    // This runs only if the adapter returns normally; if it throws, endTransaction
                    // in finally rolls the write back and the exception reaches the caller.
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database3 = dao.database;
                database3.beginTransaction();
                try {
                    // handle reports how many rows changed, so a uid that matches no row changes
                    // nothing and raises no error.
                    dao.updateAdapter.handle(tooltip);
                    database3.setTransactionSuccessful();
                    return unit;
                } finally {
                    database3.endTransaction();
                }
        }

    }
}
