package app.database3;

import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.TransacterImpl;

import extensions.Extension;
import k0.d;
import ticketEntity.EntityHolder;
import ticketEntity.EntityPair;

/**
 * Root object wiring every query holder to the same driver, so all of them share one connection
 * and transaction scope.
 */
public final class Database2 extends TransacterImpl implements Extension {

    public final EntityHolder ioDispatcher;

    public final LantaTroStationQueries alarmStations;

    public final EntityPair clock;

    public final LantaTroTimeFrameQueries timeFrames;

    public final EntityHolder dispatcher;

    public final LineQueries lines;
    public final d settings;

    public final StationQueries stations;

    public final SubscriptionQueries subscriptions;

    public Database2(SqlDriver clossDb,
              EntityHolder holder,
              EntityPair pl,
              d sttgs,
              EntityHolder holderIO
    ) {
        super(clossDb);
        this.dispatcher = holder;
        this.clock = pl;
        this.settings = sttgs;
        this.ioDispatcher = holderIO;

        // Passing this before the constructor finishes lets the holders keep a back reference;
        // they must not use fields assigned after their own creation.
        this.subscriptions = new SubscriptionQueries(this, clossDb);

        this.alarmStations = new LantaTroStationQueries(this, clossDb);
        this.timeFrames = new LantaTroTimeFrameQueries(this, clossDb);

        this.lines = new LineQueries(this, clossDb);
        this.stations = new StationQueries(this, clossDb);
    }
}
