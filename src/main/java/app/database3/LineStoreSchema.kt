package app.database3

import com.squareup.sqldelight.db.SqlDriver

/**
 * The tables of the line store (LineStoreDatabase): the network's lines and stations and the disturbance
 * alarm subscriptions, with the columns in the order their row mappers read them. Transport types
 * are stored as ids, coordinates, weekdays and times as text.
 */
object LineStoreSchema : SqlDriver.Schema {
    override val version: Int = 1

    override fun create(driver: SqlDriver) {
        listOf(
            "CREATE TABLE Line (lineId TEXT NOT NULL PRIMARY KEY, lineKey TEXT NOT NULL, lineName TEXT NOT NULL, " +
                "lineTransportationType INTEGER)",
            "CREATE TABLE ListStationsItem (id TEXT NOT NULL PRIMARY KEY, name TEXT, city TEXT, combinedName TEXT, " +
                "itemExists INTEGER NOT NULL, coordinate TEXT)",
            "CREATE TABLE LantaTroSubscription (lantaTroSubscriptionId TEXT NOT NULL PRIMARY KEY, " +
                "lantaTroSubscriptionLineId TEXT NOT NULL, lantaTroSubscriptionWeekdays TEXT, lantaTroSubscriptionActive INTEGER NOT NULL, " +
                "lantaTroSubscriptionDeactivationSource TEXT, lantaTroSubscriptionDeactivationReason TEXT)",
            "CREATE TABLE LantaTroSubscriptionStation (lantaTroSubscriptionStationRowId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "lantaTroSubscriptionStationId TEXT NOT NULL, lantaTroSubscriptionId TEXT NOT NULL " +
                "REFERENCES LantaTroSubscription(lantaTroSubscriptionId) ON DELETE CASCADE, " +
                "lantaTroSubscriptionStationKey TEXT NOT NULL, lantaTroSubscriptionStationName TEXT NOT NULL)",
            "CREATE TABLE LantaTroSubscriptionTimeFrame (lantaTroSubscriptionId TEXT NOT NULL " +
                "REFERENCES LantaTroSubscription(lantaTroSubscriptionId) ON DELETE CASCADE, " +
                "lantaTroSubscriptionTimeFrameStart TEXT NOT NULL, lantaTroSubscriptionTimeFrameEnd TEXT NOT NULL)",
        ).forEach { driver.execute(null, it, 0, null) }
    }

    /** There is only the first version, so no step to run. */
    override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) = Unit
}
