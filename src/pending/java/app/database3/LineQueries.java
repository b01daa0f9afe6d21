package app.database3;

import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.squareup.sqldelight.Query;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds one listener list per table or view group; queries register in one of these and are
 * notified when it changes.
 */
public final class LineQueries extends TransacterImpl {

    public final Database2 database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> lineListeners;
    public final CopyOnWriteArrayList<Query<?>> stationListeners;
    public final CopyOnWriteArrayList<Query<?>> routeListeners;
    public final CopyOnWriteArrayList<Query<?>> mapListeners;

    public LineQueries(@NotNull Database2 database, @NotNull SqlDriver driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;
        this.lineListeners = new CopyOnWriteArrayList();
        this.stationListeners = new CopyOnWriteArrayList();
        this.routeListeners = new CopyOnWriteArrayList();
        this.mapListeners = new CopyOnWriteArrayList();
    }
}
