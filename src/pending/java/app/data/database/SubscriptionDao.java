package app.data.database;

import app.database2.ClosableDatabase;

import kotlin.jvm.internal.Intrinsics;

import app.query.QueryBase;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * DAO for SubscriptionEntity; its listener lists let queries re-run when their tables are
 * notified.
 */
public final class SubscriptionDao extends QueryBase {
    public final AppDatabase database;
    public final ClosableDatabase driver;
    public final CopyOnWriteArrayList queryListeners;
    public final CopyOnWriteArrayList updateListeners;

    public SubscriptionDao(AppDatabase database, ClosableDatabase driver) {
        super(driver);
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.driver = driver;
        // Copy-on-write lists let listeners be added or removed while notifications iterate them.
        this.queryListeners = new CopyOnWriteArrayList();
        this.updateListeners = new CopyOnWriteArrayList();
    }
}
