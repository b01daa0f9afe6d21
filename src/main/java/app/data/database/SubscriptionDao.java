/*
 * Holds the shared database back-reference and driver for subscription queries, plus two listener
 * lists that queries join to receive change notifications; because the lists are copy-on-write, a
 * query can register or drop itself while another thread iterates.
 */
package app.data.database;

import com.squareup.sqldelight.db.SqlDriver;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.sqldelight.TransacterImpl;

import com.squareup.sqldelight.Query;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SubscriptionDao extends TransacterImpl {
    public final AppDatabase database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> queryListeners;
    public final CopyOnWriteArrayList<Query<?>> updateListeners;

    public SubscriptionDao(AppDatabase database, SqlDriver driver) {
        super(driver);
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.driver = driver;
        this.queryListeners = new CopyOnWriteArrayList();
        this.updateListeners = new CopyOnWriteArrayList();
    }
}
