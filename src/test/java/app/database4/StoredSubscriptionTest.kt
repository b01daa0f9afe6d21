/*
 * Opens an in-memory SQLite database through TicketDatabaseSchema and builds AppDatabase with its
 * column adapters. It inserts one SubscriptionEntity row with SubscriptionInsertBinder and reads
 * it back through a Query with SubscriptionCursorMapper. TicketMappingCoroutine then turns the row
 * into an AidaSubscription. The asserts show that the id, status, type and validity dates survive
 * the trip, with status and type in their own fields.
 */
package app.database4

import adapters.ValueAdapter
import aida.AidaSubscription
import aida.SubscriptionState
import aida.SubscriptionType
import aida.SyncStatus
import app.config.DatabaseConfig
import app.data.database.AppDatabase
import app.data.database.SubscriptionCursorMapper
import app.data.database.SubscriptionFactory
import app.data.database.SubscriptionInsertBinder
import app.data.database.TicketDatabaseSchema
import app.session.SessionFactory
import androidx.test.core.app.ApplicationProvider
import com.squareup.sqldelight.EnumColumnAdapter
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ticketEntity.EntityHolder
import ticketEntity.EntityPair
import ticketEntity.SubscriptionEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoredSubscriptionTest {
    /** A subscription row goes in through the database's binder and comes out as the app's subscription, status and type kept apart. */
    @Test
    fun storedSubscriptionReadsBackWithItsStateAndType() = runBlocking {
        // A null name gives an in-memory database, so each run starts empty.
        val driver = AndroidSqliteDriver(TicketDatabaseSchema, ApplicationProvider.getApplicationContext(), null)
        val database = AppDatabase(
            driver,
            DatabaseConfig(ValueAdapter(), EnumColumnAdapter<SubscriptionState>(), EnumColumnAdapter<SubscriptionType>(), ValueAdapter(), ValueAdapter()),
            EntityPair(ValueAdapter(), ValueAdapter(), 0),
            EntityHolder(EnumColumnAdapter<SyncStatus>(), 0),
            SessionFactory(ValueAdapter(), ValueAdapter(), ValueAdapter(), ValueAdapter()),
        )
        val from = Instant.parse("2026-12-01T00:00:00Z")
        val to = Instant.parse("2027-11-30T23:59:59Z")
        // A null identifier skips statement caching, and 11 is the parameter count: the binder
        // sets eleven values (apart from the DAO and its last argument) for the eleven
        // placeholders.
        driver.execute(null, "INSERT INTO SubscriptionEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 11,
            SubscriptionInsertBinder("S42", database.subscriptionDao, to, "Ada", "Lovelace", "Acme", "Hamburg AB", "Deutschlandticket",
                SubscriptionState.LOCKED, SubscriptionType.UNLIMITED, from, to, 1))

        // The mapper turns the cursor row into a SubscriptionEntity, and executeAsOne expects
        // exactly one row.
        val entity = Query(1, mutableListOf(), driver, "SELECT * FROM SubscriptionEntity",
            SubscriptionCursorMapper(SubscriptionFactory(0), database.subscriptionDao, 0)).executeAsOne() as SubscriptionEntity
        @Suppress("UNCHECKED_CAST")
        val toSubscription = TicketMappingCoroutine(null) as suspend (Pair<SubscriptionEntity, List<*>>) -> AidaSubscription
        val subscription = toSubscription(entity to emptyList<Any>())

        assertEquals("S42", subscription.externalSubscriptionId)
        assertEquals(SubscriptionState.LOCKED, subscription.status)
        assertEquals(SubscriptionType.UNLIMITED, subscription.type)
        assertEquals(from, subscription.validFrom)
        assertEquals(to, subscription.validTo)
    }
}
