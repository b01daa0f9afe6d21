package app.data.database;

import app.database2.ClosableDatabase;

import kotlin.jvm.internal.Intrinsics;

import app.query.QueryBase;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * DAO for TicketDataEntity; unlike the others it keeps a third listener list used by the status
 * query.
 */
public final class TicketDataDao extends QueryBase {
    public final AppDatabase database;
    public final ClosableDatabase driver;
    public final CopyOnWriteArrayList queryListeners;
    public final CopyOnWriteArrayList updateListeners;
    public final CopyOnWriteArrayList transactionListeners;

    public TicketDataDao(AppDatabase database, ClosableDatabase driver) {
        super(driver);
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.driver = driver;
        this.queryListeners = new CopyOnWriteArrayList();
        this.updateListeners = new CopyOnWriteArrayList();
        // Only queries built with queryType 1 register here.
        this.transactionListeners = new CopyOnWriteArrayList();
    }
}
