package app.database3;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import com.squareup.sqldelight.QueryKt;
import app.data.database.DispatchLambda;

/**
 * Query holder for subscriptions; the two listener lists start empty and are copy-on-write so they
 * can be iterated while listeners are added or removed.
 */
public final class SubscriptionQueries extends TransacterImpl {

    public final LineStoreDatabase database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> changeListeners;
    public final CopyOnWriteArrayList<Query<?>> queryListeners;

    public SubscriptionQueries(@NotNull LineStoreDatabase database, @NotNull SqlDriver driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;
        this.changeListeners = new CopyOnWriteArrayList();
        this.queryListeners = new CopyOnWriteArrayList();
    }

    /** Every stored subscription, each row read through [mapper]; a query the subscription changes are told to. */
    public final Query getAll(@NotNull Function6 mapper) {
        return QueryKt.Query(996888504, changeListeners, driver, "LantaTroSubscription.sq", "getAll",
                "SELECT * FROM LantaTroSubscription", new DispatchLambda(4, mapper, this));
    }

    /**
     * Stores a subscription: the row with [id] is updated, and inserted when there is none yet.
     * Both statements run in one transaction; the subscription queries are told afterwards.
     */
    public final void upsert(@NotNull String lineId, List weekdays, boolean active, String deactivationSource,
            String deactivationReason, @NotNull String id) {
        long activeValue = active ? 1L : 0L;
        transaction(false, transaction -> {
            driver.execute(null, "UPDATE LantaTroSubscription SET lantaTroSubscriptionLineId = ?, "
                    + "lantaTroSubscriptionWeekdays = ?, lantaTroSubscriptionActive = ?, "
                    + "lantaTroSubscriptionDeactivationSource = ?, lantaTroSubscriptionDeactivationReason = ? "
                    + "WHERE lantaTroSubscriptionId = ?", 6,
                    new RecordInsertBinder(lineId, weekdays, activeValue, deactivationSource, deactivationReason, id, this));
            driver.execute(null, "INSERT OR IGNORE INTO LantaTroSubscription VALUES (?, ?, ?, ?, ?, ?)", 6,
                    new RecordInsertBinder(id, lineId, weekdays, activeValue, deactivationSource, deactivationReason, this));
            return Unit.INSTANCE;
        });
        notifyQueries(-1725191611, (Function0) new SubscriptionListenersSupplier(this, 2));
    }

    /** Removes every subscription; the alarm queries over it are told. */
    public final void deleteAll() {
        driver.execute(1968321376, "DELETE FROM LantaTroSubscription", 0, null);
        notifyQueries(1968321376, (Function0) new SubscriptionListenersSupplier(this, 0));
    }

    /**
     * Tells the queries listed by [queries] of a change made under [identifier]; open to the statements
     * run on [driver] outside this class (the delete of one subscription), since notifyQueries is protected.
     */
    public final void notifyChanged(int identifier, Function0 queries) {
        notifyQueries(identifier, queries);
    }
}
