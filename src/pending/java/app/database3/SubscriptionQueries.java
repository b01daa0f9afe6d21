package app.database3;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Query holder for subscriptions; the two listener lists start empty and are copy-on-write so they
 * can be iterated while listeners are added or removed.
 */
public final class SubscriptionQueries extends TransacterImpl {

    public final Database2 database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> changeListeners;
    public final CopyOnWriteArrayList<Query<?>> queryListeners;

    public SubscriptionQueries(@NotNull Database2 database, @NotNull SqlDriver driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;
        this.changeListeners = new CopyOnWriteArrayList();
        this.queryListeners = new CopyOnWriteArrayList();
    }

    /** Removes every subscription; the alarm queries over it are told. */
    public final void deleteAll() {
        driver.execute(1968321376, "DELETE FROM LantaTroSubscription", 0, null);
        notifyQueries(1968321376, (Function0) new ListsSupplier(this, 0));
    }
}
