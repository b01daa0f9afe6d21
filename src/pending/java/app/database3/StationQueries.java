package app.database3;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener lists are copy-on-write so notification can iterate them while registrations change.
 */
public final class StationQueries extends h4.f {

    public final Database2 database;
    public final j4.d driver;
    public final CopyOnWriteArrayList listeners;
    public final CopyOnWriteArrayList searchListeners;
    public final CopyOnWriteArrayList changeListeners;

    public StationQueries(@NotNull Database2 database, @NotNull j4.d driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;

        this.listeners = new CopyOnWriteArrayList();
        this.searchListeners = new CopyOnWriteArrayList();
        this.changeListeners = new CopyOnWriteArrayList();
    }
}
