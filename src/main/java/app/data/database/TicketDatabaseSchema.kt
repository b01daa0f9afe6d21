/*
 * Creates the five tables of the subscription ticket database, one statement each, when the driver
 * builds a new database. No table declares a foreign key. The rows of one subscription are tied
 * together only by shared text columns: the external subscription id across subscription, token
 * and ticket metadata rows, and the ticket id across metadata, data and colour codes. Removing
 * related rows is therefore up to the code that deletes them, as TicketRepository does.
 */
package app.data.database

import com.squareup.sqldelight.db.SqlDriver

/**
 * The tables of the subscription ticket database (AppDatabase), their columns in the order its
 * row mappers read them; timestamps are stored as ISO-8601 text, states as enum names.
 */
object TicketDatabaseSchema : SqlDriver.Schema {
    /**
     * An existing database is not created again, so a changed CREATE statement reaches only new
     * installs unless this number and migrate change with it.
     */
    override val version: Int = 1

    override fun create(driver: SqlDriver) {
        // Only ticketMetadataUpdatedAt and TicketDataEntity's optional columns accept null. The
        // row mappers read the other columns with a non-null assertion.
        listOf(
            "CREATE TABLE SubscriptionEntity (subscriptionExternalSubscriptionId TEXT NOT NULL PRIMARY KEY, " +
                "subscriptionDeliveryUntil TEXT NOT NULL, subscriptionFirstName TEXT NOT NULL, subscriptionLastName TEXT NOT NULL, " +
                "subscriptionOrganization TEXT NOT NULL, subscriptionProductAreaName TEXT NOT NULL, subscriptionProductName TEXT NOT NULL, " +
                "subscriptionStatus TEXT NOT NULL, subscriptionType TEXT NOT NULL, subscriptionValidFrom TEXT NOT NULL, subscriptionValidTo TEXT NOT NULL)",
            "CREATE TABLE TokenEntity (tokenExternalSubscriptionId TEXT NOT NULL PRIMARY KEY, tokenRetrievalToken TEXT NOT NULL, " +
                "tokenSubscriptionProductName TEXT NOT NULL, tokenSubscriptionProductAreaName TEXT NOT NULL)",
            "CREATE TABLE TicketMetadataEntity (ticketMetadataId TEXT NOT NULL PRIMARY KEY, ticketMetadataCreatedAt TEXT NOT NULL, " +
                "ticketMetadataExternalSubscriptionId TEXT NOT NULL, ticketMetadataUpdatedAt TEXT, ticketMetadataValidFrom TEXT NOT NULL, " +
                "ticketMetadataValidTo TEXT NOT NULL)",
            "CREATE TABLE TicketDataEntity (ticketDataId TEXT NOT NULL PRIMARY KEY, ticketDataGyroscope TEXT, " +
                "ticketDataHeaderBackgroundColor TEXT, ticketDataHeaderBulletColor TEXT, ticketDataHtmlContent TEXT, " +
                "ticketDataHtmlChecksum TEXT, ticketDataStatus TEXT NOT NULL)",
            "CREATE TABLE TicketDataColorCodeEntity (ticketDataColorCodeId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "ticketDataColorCodeColor TEXT NOT NULL, ticketDataColorCodeTicketId TEXT NOT NULL, " +
                "ticketDataColorCodeValidFrom TEXT NOT NULL, ticketDataColorCodeValidTo TEXT NOT NULL)",
        ).forEach { driver.execute(null, it, 0, null) }
    }

    /** There is only the first version, so no step to run. */
    override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) = Unit
}
