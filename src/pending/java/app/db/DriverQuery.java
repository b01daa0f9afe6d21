/*
 * A registry-backed query fixed to one SQL string and id, run through the driver and named
 * file:label in messages.
 */
package app.db;

import kotlin.jvm.functions.Function1;

import app.database2.ClosableDatabase;

import app.database2.SqlResult;

import kotlin.jvm.internal.Intrinsics;

import database2.RoomDatabaseBuilder;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DriverQuery extends SubscriptionRegistry {
    public final String label;
    public final ClosableDatabase driver;
    public final String fileName;
    public final int queryId;
    public final String sql;

    /**
     * queries and driver are rejected when null; fileName, label and sql are stored without
     * checks.
     */
    public DriverQuery(int queryId, CopyOnWriteArrayList queries, ClosableDatabase driver, String fileName, String label, String sql, Function1 mapper) {
        super(queries, mapper);
        Intrinsics.checkNotNullParameter(queries, "queries");
        Intrinsics.checkNotNullParameter(driver, "driver");
        this.queryId = queryId;
        this.driver = driver;
        this.fileName = fileName;
        this.label = label;
        this.sql = sql;
    }

    @Override
    public final SqlResult execute() {
        // Returns a new SqlResult on each call; the execute-as methods in SubscriptionRegistry
        // close it after reading.
        return ((RoomDatabaseBuilder) this.driver).executeQuery(this.queryId, this.sql, 0, null);
    }

    @Override
    public final String toString() {
        // Example: fileName a.sq and label b give a.sq:b, the text executeAsOne puts in its error
        // messages.
        return this.fileName + ':' + this.label;
    }
}
