package de.zenbetro.info

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.database3.LineStoreDatabase
import app.lantatro.ListStationsItem
import app.modules.AppContainer
import app.purchase.PurchaseSuccess
import app.tracking.TicketManager
import com.google.gson.JsonParser
import de.zenbetro.info.splash.SplashActivity
import host.TestHost
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * The splash's start-up load against the stand-in server: what it leaves in the app's settings and
 * databases (the load's errors are only logged, so the stored data is what shows a fault).
 */
@RunWith(RobolectricTestRunner::class)
class SplashLoadJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule val host = TestHost.app(onboarded = false)

    private val app = RuntimeEnvironment.getApplication()
    private val settings = app.getSharedPreferences("kmm_settings", Context.MODE_PRIVATE)

    @Test
    fun startStoresTheTimetablePeriodTheConfigsStopsAndTheTime() {
        startSplash()
        val date = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val begin = LocalDate.parse(settings.getString("key_begin_of_service", null), date)
        val end = LocalDate.parse(settings.getString("key_end_of_service", null), date)
        assertTrue("$begin - $end", !begin.isAfter(LocalDate.now()) && end.isAfter(LocalDate.now()))
        assertTrue(settings.contains("privarel_init_data_id"))
        // the remote config's start-up stops, looked up at the journey planner, and its release notes
        val stops = waitFor { rows("hvv-database", "select place_privarel_id, place_name from smex_place").takeIf { it.size == 3 } }
        assertEquals(listOf("Master:10010" to "Hauptbahnhof", "Master:10050" to "Universität", "Master:10100" to "Hafen"), stops.sortedBy { it.first })
        assertEquals(listOf("release-5.9.5" to "5.9.5"), rows("hvv-database", "select release_notes_tooltip_id, release_notes_tooltip_version from release_notes_tooltip"))
        // the network time's offset to the device clock (both are the time of day here)
        val offset = waitFor { app.getSharedPreferences("timestamp", Context.MODE_PRIVATE).all["offsetMillis"] as Long? }
        assertTrue("$offset", abs(offset) < 60_000)
        // the ticket store has synced with the shop and loaded its tickets (none, signed out)
        val tickets = ((app as App).ticketing.get() as TicketManager).ticketsState
        assertEquals(0, waitFor { (tickets.value as? PurchaseSuccess)?.purchasedTickets }.size)
    }

    @Test
    fun startAfterTheTimetableChangedStoresTheStationsOfTheSavedStops() {
        startSplash()
        waitFor { rows("hvv-database", "select place_privarel_id, place_name from smex_place").takeIf { it.size == 3 } }
        val current = settings.getString("privarel_init_data_id", null)
        assertEquals(emptyList<Any>(), stations())
        settings.edit().putString("privarel_init_data_id", "an-older-release").commit()

        startSplash()
        // the stations changed since the stored release, less those that no saved stop names
        assertEquals(
            listOf("Master:10010" to "Hauptbahnhof", "Master:10050" to "Universität", "Master:10100" to "Hafen"),
            waitFor { stations().takeIf { it.size == 3 } },
        )
        assertEquals(current, settings.getString("privarel_init_data_id", null))
    }

    @Test
    fun startMovesTheOldAppsSavedPlacesIntoTheFavourites() {
        // the old app kept a saved place as its fields joined by "§", the station id fifth
        val old = app.getSharedPreferences("storage_takemethere_location", Context.MODE_PRIVATE)
        old.edit().putString("Büro", "Rathaus§Musterstadt§null§null§Master:10020").commit()
        startSplash()
        assertEquals(
            listOf("Master:10020" to "Büro"),
            waitFor { rows("hvv-database", "select place_privarel_id, place_favorite_name from place where place_favorite_name = 'Büro'").ifEmpty { null } },
        )
        assertTrue(waitFor { old.all.isEmpty().takeIf { it } })
    }

    @Test
    fun withoutTheServerTheSplashOpensTheAppAndTheNextStartLoads() {
        val port = TestHost.server.port()
        TestHost.server.stop()
        startSplash()
        assertNull(settings.getString("privarel_init_data_id", null))

        TestHost.server = StubServer.start(port, Path.of("stubs/server/data"))
        startSplash()
        assertNotEquals(null, settings.getString("privarel_init_data_id", null))
        assertEquals(3, waitFor { rows("hvv-database", "select place_privarel_id, place_name from smex_place").takeIf { it.size == 3 } }.size)
    }

    /** Starts the launcher's splash and waits until it has opened the app's activity. */
    private fun startSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(AppActivity::class.java.name, waitFor { shadowOf(splash).nextStartedActivity }.component?.className)
    }

    private fun rows(database: String, sql: String): List<Pair<String?, String?>> =
        SQLiteDatabase.openDatabase(app.getDatabasePath(database).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }
        }

    /** The stand-in's stations that the app's station store holds (its line store, Koin's). */
    private fun stations(): List<Pair<String, String?>> {
        val ids = JsonParser.parseString(Files.readString(Path.of("stubs/server/data/stations.json"))).asJsonObject
            .getAsJsonArray("stations").map { it.asJsonObject["id"].asString }
        val stored: List<ListStationsItem> = AppContainer.koinApplication.koin.get<LineStoreDatabase>().stationQueries.allStationsWithIds(ids).executeAsList()
        return stored.map { it.id to it.name }.sortedBy { it.first }
    }

    private fun <T : Any> waitFor(timeoutMillis: Long = 20_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing after $timeoutMillis ms")
    }
}
