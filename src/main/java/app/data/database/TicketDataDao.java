/*
 * Holds the database back-reference and driver for ticket data, plus three copy-on-write query
 * lists. TicketDataQuery picks one of two lists by its queryType: type 1 joins
 * transactionListeners and every other type joins updateListeners, so a notification on one list
 * reaches only the queries on it.
 */
package app.data.database;

import com.squareup.sqldelight.db.SqlDriver;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.sqldelight.TransacterImpl;

import com.squareup.sqldelight.Query;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TicketDataDao extends TransacterImpl {
    public final AppDatabase database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> queryListeners;
    public final CopyOnWriteArrayList<Query<?>> updateListeners;
    public final CopyOnWriteArrayList<Query<?>> transactionListeners;

    public TicketDataDao(AppDatabase database, SqlDriver driver) {
        super(driver);
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.driver = driver;
        this.queryListeners = new CopyOnWriteArrayList();
        this.updateListeners = new CopyOnWriteArrayList();
        this.transactionListeners = new CopyOnWriteArrayList();
    }
}
