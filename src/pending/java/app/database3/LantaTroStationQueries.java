package app.database3;

import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;

import announcements.overview.TextArgLambda;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.squareup.sqldelight.Query;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LantaTroStationQueries extends TransacterImpl {

    public final Database2 database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> deleteListeners;

    public LantaTroStationQueries(@NotNull Database2 database, @NotNull SqlDriver driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;
        this.deleteListeners = new CopyOnWriteArrayList();
    }

    /**
     * Deletes every station row linked to the given subscription id; an id with no rows deletes
     * nothing.
     */
    public final void deleteBySubscriptionId(@NotNull String lantaTroSubscriptionId) {

        Intrinsics.checkNotNullParameter(lantaTroSubscriptionId, "lantaTroSubscriptionId");

        // The same number is passed to notifyQueries(...) below, so both must change together or the
        // notification targets a different statement.
        Integer id = -1553895584;
        String query = "DELETE FROM LantaTroSubscriptionStation WHERE lantaTroSubscriptionId = ?";
        TextArgLambda funct = new TextArgLambda(lantaTroSubscriptionId, 9);

        driver.execute(id, query, 1, (kotlin.jvm.functions.Function1) funct);

        // Runs only after the delete has been issued, so listeners notified here see the rows
        // already gone.
        notifyQueries(-1553895584, (kotlin.jvm.functions.Function0) new ListFieldGetter(this, 0));
    }
}
