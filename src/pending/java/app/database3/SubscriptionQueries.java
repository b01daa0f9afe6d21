package app.database3;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Query holder for subscriptions; the two listener lists start empty and are copy-on-write so they
 * can be iterated while listeners are added or removed.
 */
public final class SubscriptionQueries extends h4.f {

    public final Database2 database;
    public final j4.d driver;
    public final CopyOnWriteArrayList changeListeners;
    public final CopyOnWriteArrayList queryListeners;

    public SubscriptionQueries(@NotNull Database2 database, @NotNull j4.d driver) {
        super(driver);

        Intrinsics.checkNotNullParameter(database, "database");

        this.database = database;
        this.driver = driver;
        this.changeListeners = new CopyOnWriteArrayList();
        this.queryListeners = new CopyOnWriteArrayList();
    }
}
