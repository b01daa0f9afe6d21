/*
 * Keeps the database back-reference and driver for ticket-metadata queries, with two copy-on-write
 * query lists; SqlQuery type 2 attaches to updateListeners, so a change notification on that list
 * reaches lookups by subscription id.
 */
package app.data.database;

import com.squareup.sqldelight.db.SqlDriver;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.sqldelight.TransacterImpl;

import com.squareup.sqldelight.Query;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TicketMetadataDao extends TransacterImpl {
    public final AppDatabase database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> queryListeners;
    public final CopyOnWriteArrayList<Query<?>> updateListeners;

    public TicketMetadataDao(AppDatabase database, SqlDriver driver) {
        super(driver);
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.driver = driver;
        this.queryListeners = new CopyOnWriteArrayList();
        this.updateListeners = new CopyOnWriteArrayList();
    }
}
