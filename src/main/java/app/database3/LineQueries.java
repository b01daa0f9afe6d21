package app.database3;

import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.QueryKt;
import java.util.concurrent.CopyOnWriteArrayList;

import app.data.database.DispatchLambda;
import app.lantatro.Line;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds one listener list per table or view group; queries register in one of these and are
 * notified when it changes.
 */
public final class LineQueries extends TransacterImpl {

    public final LineStoreDatabase database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> lineListeners;
    public final CopyOnWriteArrayList<Query<?>> stationListeners;
    public final CopyOnWriteArrayList<Query<?>> routeListeners;
    public final CopyOnWriteArrayList<Query<?>> mapListeners;

    public LineQueries(@NotNull LineStoreDatabase database, @NotNull SqlDriver driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;
        this.lineListeners = new CopyOnWriteArrayList();
        this.stationListeners = new CopyOnWriteArrayList();
        this.routeListeners = new CopyOnWriteArrayList();
        this.mapListeners = new CopyOnWriteArrayList();
    }

    /** Reads a row of the Line table as a line row. */
    private Function1 rowMapper(int variant) {
        return new CursorRowMapper(Line::new, this, variant);
    }

    /** Every stored line, in table order. */
    @NotNull
    public final Query<Line> getAll() {
        return QueryKt.Query(-1153370532, lineListeners, driver, "Line.sq", "getAll", "SELECT * FROM Line",
                rowMapper(0));
    }

    /** The line with this id (dlid); no row when none is stored. */
    @NotNull
    public final Query<Line> selectById(@NotNull String lineId) {
        return new LineQuery(this, lineId, rowMapper(1), 0);
    }

    /** The lines whose name contains [name], without case. */
    @NotNull
    public final Query<Line> search(@NotNull String name) {
        return new LineQuery(this, name, rowMapper(2), 1);
    }

    /** Adds one line; every query over the table is told. */
    public final void insert(@NotNull Line line) {
        driver.execute(-290060262, "INSERT INTO Line VALUES (?, ?, ?, ?)", 4, (Function1) new DispatchLambda(6, line, this));
        notifyQueries(-290060262, (Function0) new LineListenersSupplier(this, 1));
    }

    /** Removes every line (a new data release of the journey planner). */
    public final void deleteAll() {
        driver.execute(-1568226318, "DELETE FROM Line", 0, null);
        notifyQueries(-1568226318, (Function0) new LineListenersSupplier(this, 0));
    }
}
