package app.database3;

import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.squareup.sqldelight.Query;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import app.data.database.DispatchLambda;
import app.data.database.SqlQuery;
import app.lantatro.ListStationsItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import app.parcel.GeoCoordinate;

/**
 * Listener lists are copy-on-write so notification can iterate them while registrations change.
 */
public final class StationQueries extends TransacterImpl {

    public final LineStoreDatabase database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> listeners;
    public final CopyOnWriteArrayList<Query<?>> searchListeners;
    public final CopyOnWriteArrayList<Query<?>> changeListeners;

    public StationQueries(@NotNull LineStoreDatabase database, @NotNull SqlDriver driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;

        this.listeners = new CopyOnWriteArrayList();
        this.searchListeners = new CopyOnWriteArrayList();
        this.changeListeners = new CopyOnWriteArrayList();
    }

    /** Builds a row of the ListStationsItem table from its columns. */
    private static final Function6<String, String, String, String, Long, GeoCoordinate, ListStationsItem> ROW = ListStationsItem::new;

    /** The stored stations among these ids (privarel ids), in table order. */
    @NotNull
    public final Query<ListStationsItem> allStationsWithIds(@NotNull Collection<String> ids) {
        return new SqlQuery(this, ids, (Function1) new DispatchLambda(7, ROW, this));
    }

    /** Adds one station of the journey planner's station list, in place of a stored one of its id; every station query is told. */
    public final void insert(@NotNull ListStationsItem station) {
        driver.execute(-448611370, "INSERT OR REPLACE INTO ListStationsItem VALUES (?, ?, ?, ?, ?, ?)", 6, (Function1) new DispatchLambda(8, station, this));
        notifyQueries(-448611370, (Function0) new StationListenersSupplier(this, 1));
    }

    /** Removes every station whose id is not among [ids]; no ids removes them all. */
    public final void deleteAllExcept(@NotNull Collection<String> ids) {
        String sql = "DELETE FROM ListStationsItem WHERE id NOT IN " + createArguments(ids.size());
        driver.execute(null, sql, ids.size(), (Function1) new ArgumentBinder(ids, 0));
        notifyQueries(-1117542741, (Function0) new StationListenersSupplier(this, 0));
    }
}
