/*
 * Ties the Line store together: one SqlDriver is shared by this database and its five query
 * classes. Each query class is built with this instance so it can reach the column adapters held
 * here. The adapters are assigned before any query class is constructed, so no query class sees
 * this object with its adapter fields still unset.
 */
package app.database3;

import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;

import extensions.Extension;
import ticketEntity.EntityHolder;
import ticketEntity.EntityPair;

public final class LineStoreDatabase extends TransacterImpl implements Extension {

    public final EntityHolder listStationsItemAdapter;

    public final LantaTroStationQueries alarmStations;

    public final EntityPair timeFrameAdapter;

    public final LantaTroTimeFrameQueries timeFrames;

    public final EntityHolder lantaTroSubscriptionAdapter;

    public final LineQueries lineQueries;
    public final EntityHolder lineAdapter;

    public final StationQueries stationQueries;

    public final SubscriptionQueries subscriptions;

    public LineStoreDatabase(SqlDriver clossDb,
              EntityHolder holder,
              EntityPair pl,
              EntityHolder sttgs,
              EntityHolder holderIO
    ) {
        super(clossDb);
        this.lantaTroSubscriptionAdapter = holder;
        this.timeFrameAdapter = pl;
        this.lineAdapter = sttgs;
        this.listStationsItemAdapter = holderIO;

        this.subscriptions = new SubscriptionQueries(this, clossDb);

        this.alarmStations = new LantaTroStationQueries(this, clossDb);
        this.timeFrames = new LantaTroTimeFrameQueries(this, clossDb);

        this.lineQueries = new LineQueries(this, clossDb);
        this.stationQueries = new StationQueries(this, clossDb);
    }
}
