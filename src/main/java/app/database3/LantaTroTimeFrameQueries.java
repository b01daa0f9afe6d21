/*
 * Runs the SQL for the LantaTroSubscriptionTimeFrame table: deleting or reading the time frames of
 * one subscription, and adding one frame with LocalTime start and end. Writes go through the
 * shared SqlDriver and then notifyQueries, whose ObserverListGetter supplies the queries to
 * re-run. On insert, the times are turned into strings by the two encoders of the owning
 * database's timeFrameAdapter, so stored rows follow that adapter pair's format.
 */
package app.database3;

import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;

import announcements.overview.TextArgLambda;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.squareup.sqldelight.Query;
import kotlinx.datetime.LocalTime;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.data.database.DispatchLambda;
import app.data.database.SqlQuery;
import app.lantatro.LantaTroSubscriptionTimeFrame;
import kotlin.jvm.functions.Function0;

public final class LantaTroTimeFrameQueries extends TransacterImpl {

    public final LineStoreDatabase database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> deleteListeners;

    public LantaTroTimeFrameQueries(@NotNull LineStoreDatabase database, @NotNull SqlDriver driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;
        this.deleteListeners = new CopyOnWriteArrayList();
    }

    public final void deleteBySubscriptionId(@NotNull String lantaTroSubscriptionId) {

        Intrinsics.checkNotNullParameter(lantaTroSubscriptionId, "lantaTroSubscriptionId");

        // Must equal the number passed to notifyQueries(...) below; changing one without the other breaks
        // listener notification for this delete.
        Integer id = 2108494220;
        String query = "DELETE FROM LantaTroSubscriptionTimeFrame WHERE lantaTroSubscriptionId = ?";
        // Binder for the single ? placeholder, built from the subscription id.
        TextArgLambda funct = new TextArgLambda(lantaTroSubscriptionId, 10);

        // The non-null identifier lets the driver cache this prepared delete between calls.
        driver.execute(id, query, 1, (Function1) funct);

        notifyQueries(2108494220, (Function0) new ObserverListGetter(this, 0));
    }

    /** The time frames of the given subscription. */
    public final Query<LantaTroSubscriptionTimeFrame> selectBySubscriptionId(@NotNull String lantaTroSubscriptionId) {
        // The constructor reference takes the subscription id and the two times; DispatchLambda
        // also gets this class, which reaches the owning database through its database field.
        Function3<String, LocalTime, LocalTime, LantaTroSubscriptionTimeFrame> timeFrame = LantaTroSubscriptionTimeFrame::new;
        return new SqlQuery(this, lantaTroSubscriptionId, new DispatchLambda(5, timeFrame, this));
    }

    /** Adds one time frame of the given subscription; start and end are stored through the time adapters. */
    public final void insertData(@NotNull String lantaTroSubscriptionId, @NotNull LocalTime lantaTroSubscriptionTimeFrameStart,
            @NotNull LocalTime lantaTroSubscriptionTimeFrameEnd) {
        // There is no column list, so the three values must follow the table's own column order:
        // subscription id, then start, then end.
        driver.execute(null, "INSERT INTO LantaTroSubscriptionTimeFrame VALUES (?, ?, ?)", 3, statement -> {
            statement.bindString(1, lantaTroSubscriptionId);
            // The encoders return the stored form, cast to String for bindString; firstEntity is
            // used for the start and secondEntity for the end.
            statement.bindString(2, (String) database.timeFrameAdapter.firstEntity.encode(lantaTroSubscriptionTimeFrameStart));
            statement.bindString(3, (String) database.timeFrameAdapter.secondEntity.encode(lantaTroSubscriptionTimeFrameEnd));
            return Unit.INSTANCE;
        });
        notifyQueries(-643581495, (Function0) new ObserverListGetter(this, 1));
    }
}
