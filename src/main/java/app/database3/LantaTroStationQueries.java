/*
 * Runs the SQL for the LantaTroSubscriptionStation table on the shared SqlDriver: deleting or
 * reading the stations of one subscription, and adding one station. Each write runs its statement
 * and then calls notifyQueries with a supplier of the Query objects to re-run. Inside a
 * transaction that notification waits for the outer commit.
 */
package app.database3;

import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;

import announcements.overview.TextArgLambda;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.squareup.sqldelight.Query;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.squareup.sqldelight.db.SqlCursor;
import app.data.database.SqlQuery;
import app.data.database.TicketEntityFactory;
import app.lantatro.LantaTroSubscriptionStation;
import kotlin.jvm.functions.Function0;

public final class LantaTroStationQueries extends TransacterImpl {

    public final LineStoreDatabase database;
    public final SqlDriver driver;
    /**
     * Starts empty; CopyOnWriteArrayList lets queries be added or removed while a notification is
     * iterating over a snapshot of the list.
     */
    public final CopyOnWriteArrayList<Query<?>> deleteListeners;

    public LantaTroStationQueries(@NotNull LineStoreDatabase database, @NotNull SqlDriver driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;
        this.deleteListeners = new CopyOnWriteArrayList();
    }

    public final void deleteBySubscriptionId(@NotNull String lantaTroSubscriptionId) {

        Intrinsics.checkNotNullParameter(lantaTroSubscriptionId, "lantaTroSubscriptionId");

        // The same number is passed to notifyQueries(...) below, so both must change together or the
        // notification targets a different statement.
        Integer id = -1553895584;
        String query = "DELETE FROM LantaTroSubscriptionStation WHERE lantaTroSubscriptionId = ?";
        // Binder for the single ? placeholder, built from the subscription id.
        TextArgLambda funct = new TextArgLambda(lantaTroSubscriptionId, 9);

        // The non-null identifier lets the driver cache the prepared delete and reuse it on later
        // calls.
        driver.execute(id, query, 1, (Function1) funct);

        notifyQueries(-1553895584, (Function0) new ListFieldGetter(this, 0));
    }

    /** The stations of the given subscription, read through the station row factory. */
    public final Query<LantaTroSubscriptionStation> selectBySubscriptionId(@NotNull String lantaTroSubscriptionId) {
        // Columns are read by position: column 0 as a long and columns 1 to 4 as strings, so the
        // table's column order must match the order of the factory's arguments.
        TicketEntityFactory station = new TicketEntityFactory(1);
        Function1<SqlCursor, Object> mapper = cursor -> station.invoke(cursor.getLong(0), cursor.getString(1),
                cursor.getString(2), cursor.getString(3), cursor.getString(4));
        return new SqlQuery(this, lantaTroSubscriptionId, mapper);
    }

    /** Adds one station of the given subscription; the row id is given by the database. */
    public final void insertData(@NotNull String lantaTroSubscriptionStationKey, @NotNull String lantaTroSubscriptionStationName,
            @NotNull String lantaTroSubscriptionStationId, @NotNull String lantaTroSubscriptionId) {
        // A null identifier means the driver does not cache this statement and prepares it again
        // on each call.
        driver.execute(null, "INSERT INTO LantaTroSubscriptionStation (lantaTroSubscriptionStationId, lantaTroSubscriptionId, "
                + "lantaTroSubscriptionStationKey, lantaTroSubscriptionStationName) VALUES (?, ?, ?, ?)", 4, statement -> {
            // Bind indexes follow the column list in the SQL, not the order of the method's
            // parameters: 1 is the station id, 2 the subscription id, 3 the key and 4 the name.
            statement.bindString(1, lantaTroSubscriptionStationId);
            statement.bindString(2, lantaTroSubscriptionId);
            statement.bindString(3, lantaTroSubscriptionStationKey);
            statement.bindString(4, lantaTroSubscriptionStationName);
            return Unit.INSTANCE;
        });
        // The insert reports under its own identifier, with ListFieldGetter built with variant 1
        // supplying the queries to re-run.
        notifyQueries(-601741475, (Function0) new ListFieldGetter(this, 1));
    }
}
