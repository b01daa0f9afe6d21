/*
 * One Query type covers eight single-statement selects across several DAOs and query classes. The
 * constructor chosen sets queryType, stores the owner in dao and the bound argument in sql, and
 * passes the owner's listener list to Query, so change notifications on that list reach this
 * query. execute switches on queryType, casts dao back to its real type and runs the matching SQL
 * through its driver, with a ResultMapper built around this query as the binder. toString gives
 * the label for the same case.
 */
package app.data.database;

import com.squareup.sqldelight.db.SqlCursor;

import app.database3.LantaTroStationQueries;
import app.database3.LantaTroTimeFrameQueries;
import kotlin.jvm.functions.Function1;
import app.database3.StationQueries;
import app.database3.SubscriptionQueries;


import kotlin.jvm.internal.Intrinsics;

import app.mapping.ResultMapper;

import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.Query;

import colorcode.ColorCodeRowMapper;

import disturbance.AlarmMappers;

import java.util.Collection;

public final class SqlQuery extends Query {
    /**
     * Chooses the statement in execute and the label in toString: 0 subscription, 1 color code, 2
     * ticket metadata, 3 token, 4 existence count, 5 station, 6 time frame, 7 station list by ids;
     * each constructor sets a different value.
     */
    public final int queryType;
    public final TransacterImpl dao;
    /**
     * Holds a String for types 0 to 6 and a Collection of ids for type 7; execute's default branch
     * casts it to Collection, and only type 7 reaches that branch.
     */
    public final Object sql;

    /**
     * Type 4 uses the fixed mapper AlarmMappers.EXISTS rather than one from the caller, and it
     * listens on queryListeners while the other constructors use updateListeners, deleteListeners
     * or listeners.
     */
    public SqlQuery(SubscriptionQueries subscriptionQueries, String lantaTroSubscriptionId) {
        super(subscriptionQueries.queryListeners, AlarmMappers.EXISTS);
        this.queryType = 4;
        this.dao = subscriptionQueries;
        this.sql = lantaTroSubscriptionId;
    }

    @Override
    public final SqlCursor execute() {
        int queryType = this.queryType;
        TransacterImpl dao = this.dao;
        switch (queryType) {
            case 0:
                // Each fixed statement passes its own integer identifier so the driver can cache
                // the prepared statement, and 1 as the argument count, which matches the single ?
                // placeholder.
                return ((SubscriptionDao) dao).driver.executeQuery((Integer) (-635856922), "SELECT * FROM SubscriptionEntity WHERE subscriptionExternalSubscriptionId = ?", 1, new ResultMapper(this, 19));
            case 1:
                return ((TicketDataColorCodeDao) dao).driver.executeQuery((Integer) (-552646408), "SELECT * FROM TicketDataColorCodeEntity WHERE ticketDataColorCodeTicketId = ?", 1, new ResultMapper(this, 20));
            case 2:
                return ((TicketMetadataDao) dao).driver.executeQuery((Integer) (-379453980), "SELECT * FROM TicketMetadataEntity WHERE ticketMetadataExternalSubscriptionId = ?", 1, new ResultMapper(this, 23));
            case 3:
                return ((TokenDao) dao).driver.executeQuery((Integer) (-386977400), "SELECT * FROM TokenEntity WHERE tokenExternalSubscriptionId = ?", 1, new ResultMapper(this, 24));
            case 4:
                // The select returns one row holding the result of COUNT(*) == 1, which is true
                // only when exactly one row matches; zero rows or two rows both give false.
                return ((SubscriptionQueries) dao).driver.executeQuery((Integer) 956897705, "SELECT COUNT(*) == 1 FROM LantaTroSubscription WHERE lantaTroSubscriptionId = ?", 1, new ResultMapper(this, 27));
            case 5:
                return ((LantaTroStationQueries) dao).driver.executeQuery((Integer) (-590848155), "SELECT * FROM LantaTroSubscriptionStation WHERE lantaTroSubscriptionId = ?", 1, new ResultMapper(this, 28));
            case 6:
                return ((LantaTroTimeFrameQueries) dao).driver.executeQuery((Integer) (-1563439943), "SELECT * FROM LantaTroSubscriptionTimeFrame WHERE lantaTroSubscriptionId = ?", 1, new ResultMapper(this, 0));
            default:
                StationQueries stationQueries = (StationQueries) dao;
                Collection ids = (Collection) this.sql;
                int size = ids.size();
                // One placeholder per id; for 3 ids the SQL ends "IN (?,?,?)", and the binder fills them
                // in the order of the collection.
                String query = "SELECT * FROM ListStationsItem WHERE id IN ".concat("(" + String.join(",", java.util.Collections.nCopies(size, "?")) + ")");
                int parameterCount = ids.size();
                ResultMapper binder = new ResultMapper(this, 3);
                // A null identifier asks the driver for a fresh statement each time, because the
                // SQL text changes with the number of ids; for an empty collection the text ends
                // "IN ()" and no arguments are bound.
                return stationQueries.driver.executeQuery(null, query, parameterCount, binder);
        }
    }

    @Override
    public final String toString() {
        switch (this.queryType) {
            case 0:
                return "SubscriptionEntity.sq:selectBySubscriptionId";
            case 1:
                return "TicketDataColorCodeEntity.sq:selectByTicketId";
            case 2:
                return "TicketMetadataEntity.sq:selectBySubscriptionId";
            case 3:
                return "TokenEntity.sq:selectBySubscriptionId";
            case 4:
                return "LantaTroSubscription.sq:exists";
            case 5:
                return "LantaTroSubscriptionStation.sq:getByLantaTroSubscriptionId";
            case 6:
                return "LantaTroSubscriptionTimeFrame.sq:getByLantaTroSubscriptionId";
            default:
                return "ListStationsItem.sq:allStationsWithIds";
        }
    }

    public SqlQuery(SubscriptionDao subscriptionDao, String subscriptionExternalSubscriptionId, SubscriptionCursorMapper mapper) {
        super(subscriptionDao.updateListeners, mapper);
        this.queryType = 0;
        // A null id is rejected here, and type 3 does the same; the other constructors store their
        // argument without this check.
        Intrinsics.checkNotNullParameter(subscriptionExternalSubscriptionId, "subscriptionExternalSubscriptionId");
        this.dao = subscriptionDao;
        this.sql = subscriptionExternalSubscriptionId;
    }

    public SqlQuery(TokenDao tokenDao, String tokenExternalSubscriptionId, TokenRowMapper mapper) {
        super(tokenDao.updateListeners, mapper);
        this.queryType = 3;
        Intrinsics.checkNotNullParameter(tokenExternalSubscriptionId, "tokenExternalSubscriptionId");
        this.dao = tokenDao;
        this.sql = tokenExternalSubscriptionId;
    }

    public SqlQuery(TicketDataColorCodeDao ticketDataColorCodeDao, String ticketId, ColorCodeRowMapper mapper) {
        super(ticketDataColorCodeDao.updateListeners, mapper);
        this.queryType = 1;
        this.dao = ticketDataColorCodeDao;
        this.sql = ticketId;
    }

    public SqlQuery(LantaTroTimeFrameQueries timeFrameQueries, String lantaTroSubscriptionId, Function1 mapper) {
        super(timeFrameQueries.deleteListeners, mapper);
        this.queryType = 6;
        this.dao = timeFrameQueries;
        this.sql = lantaTroSubscriptionId;
    }

    public SqlQuery(StationQueries stationQueries, Collection ids, Function1 mapper) {
        super(stationQueries.listeners, mapper);
        this.queryType = 7;
        this.dao = stationQueries;
        this.sql = ids;
    }

    public SqlQuery(LantaTroStationQueries lantaTroStationQueries, String lantaTroSubscriptionId, Function1 mapper) {
        super(lantaTroStationQueries.deleteListeners, mapper);
        this.queryType = 5;
        this.dao = lantaTroStationQueries;
        this.sql = lantaTroSubscriptionId;
    }

    public SqlQuery(TicketMetadataDao ticketMetadataDao, String ticketMetadataExternalSubscriptionId, Function1 mapper) {
        super(ticketMetadataDao.updateListeners, mapper);
        this.queryType = 2;
        this.dao = ticketMetadataDao;
        this.sql = ticketMetadataExternalSubscriptionId;
    }
}
