package app.database3;

import app.flow2.j_2;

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

        j_2.p(database, "database");

        this.database = database;
        this.driver = driver;
        this.changeListeners = new CopyOnWriteArrayList();
        this.queryListeners = new CopyOnWriteArrayList();
    }
}
