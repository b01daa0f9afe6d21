package app.database3;

import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.squareup.sqldelight.Query;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener lists are copy-on-write so notification can iterate them while registrations change.
 */
public final class StationQueries extends TransacterImpl {

    public final Database2 database;
    public final SqlDriver driver;
    public final CopyOnWriteArrayList<Query<?>> listeners;
    public final CopyOnWriteArrayList<Query<?>> searchListeners;
    public final CopyOnWriteArrayList<Query<?>> changeListeners;

    public StationQueries(@NotNull Database2 database, @NotNull SqlDriver driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;

        this.listeners = new CopyOnWriteArrayList();
        this.searchListeners = new CopyOnWriteArrayList();
        this.changeListeners = new CopyOnWriteArrayList();
    }
}
