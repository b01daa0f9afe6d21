package app.database3;

import announcements.overview.TextArgLambda;
import kotlin.jvm.internal.Intrinsics;
import database2.l_2;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LantaTroTimeFrameQueries extends h4.f {

    public final Database2 database;
    public final j4.d driver;
    public final CopyOnWriteArrayList deleteListeners;

    public LantaTroTimeFrameQueries(@NotNull Database2 database, @NotNull j4.d driver) {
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

        // Must equal the number passed to b(...) below; changing one without the other breaks
        // listener notification for this delete.
        Integer id = 2108494220;
        String query = "DELETE FROM LantaTroSubscriptionTimeFrame WHERE lantaTroSubscriptionId = ?";
        TextArgLambda funct = new TextArgLambda(lantaTroSubscriptionId, 10);

        ((l_2) driver).j(id, query, funct);

        // Notification follows the delete so observers re-query data that no longer has the
        // removed rows.
        b(2108494220, new ObserverListGetter(this, 0));
    }
}
