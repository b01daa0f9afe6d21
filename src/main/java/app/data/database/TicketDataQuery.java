/*
 * Queries TicketDataEntity by ticketDataId in two shapes: queryType 0 reads whole rows, and any
 * other value reads only the id and status columns. The constructor picks the DAO listener list
 * from the same type, and execute and toString switch on it to choose the SQL and the label.
 */
package app.data.database;

import com.squareup.sqldelight.db.SqlCursor;


import kotlin.jvm.internal.Intrinsics;

import app.mapping.ResultMapper;

import com.squareup.sqldelight.Query;

import kotlin.jvm.functions.Function1;

public final class TicketDataQuery extends Query {
    public final int queryType;
    public final TicketDataDao dao;
    public final String ticketDataId;

    public TicketDataQuery(TicketDataDao ticketDataDao, String ticketDataId, Function1 subscriptionCallbackHolder, int queryType) {
        // Type 1 joins transactionListeners and every other type joins updateListeners; a type
        // such as 2 would therefore listen on updateListeners but still run the status-only
        // select.
        super(queryType != 1 ? ticketDataDao.updateListeners : ticketDataDao.transactionListeners, subscriptionCallbackHolder);
        this.queryType = queryType;
        this.dao = ticketDataDao;
        Intrinsics.checkNotNullParameter(ticketDataId, "ticketDataId");
        this.ticketDataId = ticketDataId;
    }

    @Override
    public final SqlCursor execute() {
        switch (this.queryType) {
            case 0:
                TicketDataDao ticketDataDao = this.dao;
                return ticketDataDao.driver.executeQuery((Integer) (-2133717426), "SELECT * FROM TicketDataEntity WHERE ticketDataId = ?", 1, new ResultMapper(this, 21));
            default:
                TicketDataDao ticketDataDao2 = this.dao;
                return ticketDataDao2.driver.executeQuery((Integer) (-1591801888), "SELECT ticketDataId, ticketDataStatus FROM TicketDataEntity WHERE ticketDataId = ?", 1, new ResultMapper(this, 22));
        }
    }

    @Override
    public final String toString() {
        switch (this.queryType) {
            case 0:
                return "TicketDataEntity.sq:selectByTicketId";
            default:
                return "TicketDataEntity.sq:selectStatusByTicketId";
        }
    }
}
