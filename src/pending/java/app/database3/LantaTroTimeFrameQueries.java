package app.database3;

import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;

import announcements.overview.TextArgLambda;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.squareup.sqldelight.Query;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LantaTroTimeFrameQueries extends TransacterImpl {

    public final Database2 database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> deleteListeners;

    public LantaTroTimeFrameQueries(@NotNull Database2 database, @NotNull SqlDriver driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;
        this.deleteListeners = new CopyOnWriteArrayList();
    }

    /**
     * Deletes every time-frame row linked to the given subscription id; an id with no rows deletes
     * nothing.
     */
    public final void deleteBySubscriptionId(@NotNull String lantaTroSubscriptionId) {

        Intrinsics.checkNotNullParameter(lantaTroSubscriptionId, "lantaTroSubscriptionId");

        // Must equal the number passed to notifyQueries(...) below; changing one without the other breaks
        // listener notification for this delete.
        Integer id = 2108494220;
        String query = "DELETE FROM LantaTroSubscriptionTimeFrame WHERE lantaTroSubscriptionId = ?";
        TextArgLambda funct = new TextArgLambda(lantaTroSubscriptionId, 10);

        driver.execute(id, query, 1, (kotlin.jvm.functions.Function1) funct);

        // Notification follows the delete so observers re-query data that no longer has the
        // removed rows.
        notifyQueries(2108494220, (kotlin.jvm.functions.Function0) new ObserverListGetter(this, 0));
    }
}
