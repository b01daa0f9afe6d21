package app.data.database;

import app.database2.ClosableDatabase;

import kotlin.jvm.internal.Intrinsics;

import app.query.QueryBase;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * DAO for TicketMetadataEntity; metadata queries by subscription id register on updateListeners.
 */
public final class TicketMetadataDao extends QueryBase {
    public final AppDatabase database;
    public final ClosableDatabase driver;
    public final CopyOnWriteArrayList queryListeners;
    public final CopyOnWriteArrayList updateListeners;

    public TicketMetadataDao(AppDatabase database, ClosableDatabase driver) {
        super(driver);
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.driver = driver;
        this.queryListeners = new CopyOnWriteArrayList();
        this.updateListeners = new CopyOnWriteArrayList();
    }
}
