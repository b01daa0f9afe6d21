/*
 * Each test builds one planner departure of line U1 at Marktplatz. toDeparture turns it into the
 * board's departure against a fixed query time of 10:00. SingleDeparture renders it, and the
 * card's content description is read as one string. The assertions look for pieces of that text
 * and check the realtime flag.
 */
package ui.component

import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import app.clock.StepDefaults.toDeparture
import app.linecolor.ConfigProviders
import app.transit.JourneyMode
import app.transit.PlaceType
import com.squareup.moshi.Moshi
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.privarel.model.Departure
import de.zenbetro.privarel.model.SDName
import de.zenbetro.privarel.model.Service
import de.zenbetro.privarel.model.ServiceType
import java.time.LocalDateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import v4.StringPreferenceStore

/**
 * The time a departure row of a board shows, as the journey planner's departure becomes the row's
 * departure (toDeparture) and SingleDeparture tells it: the delay moves the time, far ones show
 * their clock time, a cancelled one says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DepartureRowTest {
    @get:Rule val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val config = ConfigProviders(context, StringPreferenceStore(context), Moshi.Builder().build())
    private val queryTime = LocalDateTime.of(2026, 12, 15, 10, 0)
    private val line = Service(name = "U1", type = ServiceType(JourneyMode.TRAIN, shortInfo = "U"), direction = "Flughafen", id = "MSV:U1_MSV_U")
    private val station = SDName(name = "Marktplatz", city = "Musterstadt", id = "Master:10010", type = PlaceType.STATION)

    /** The row's departure and the time its card reads (its accessibility text holds the card's text). */
    private fun row(timeOffset: Int, delay: Int? = null, cancelled: Boolean = false): Pair<departures.Departure, String> {
        // As the tests read it, timeOffset counts minutes after the query time and delay counts
        // seconds. An offset of 5 with a delay of 180 is expected to read "in 8 min", and an
        // offset of 20 with 60 "at 10:21". The !! fails the test if no departure comes back.
        val departure = Departure(line, timeOffset = timeOffset, delay = delay, cancelled = cancelled, station = station)
            .toDeparture(context, config, queryTime, null)!!
        // The compose rule allows one setContent per test, so each test calls row only once.
        compose.setContent { SingleDeparture(departure = departure) }
        val card = compose.onNode(hasContentDescription("Departure", substring = true)).fetchSemanticsNode()
        // The description's parts are joined with ", " into one string for the substring checks.
        return departure to card.config[androidx.compose.ui.semantics.SemanticsProperties.ContentDescription].joinToString()
    }

    @Test
    fun aDelayMovesTheTimeAndMarksItLive() {
        val (departure, text) = row(timeOffset = 5, delay = 180)
        assertTrue(text, text.contains("in\u00A08 min"))
        assertTrue(departure.isRealtime)
    }

    @Test
    fun withoutRealtimeDataThePlannedTimeShows() {
        val (departure, text) = row(timeOffset = 5)
        assertTrue(text, text.contains("in\u00A05 min"))
        assertFalse(departure.isRealtime)
    }

    @Test
    fun aFarDepartureShowsItsClockTime() {
        val (_, text) = row(timeOffset = 20, delay = 60)
        assertTrue(text, text.contains("at\u00A0") && text.contains("10:21"))
    }

    @Test
    fun aDepartureDueNowSaysSoWithoutPrefix() {
        // An offset of 1 with a delay of -60 s puts the departure 0 minutes away. It is expected
        // to read as the immediate-time string, with no "in" prefix.
        val (_, text) = row(timeOffset = 1, delay = -60)
        assertTrue(text, text.contains(context.getString(R.string.common_time_immediately)))
        assertFalse(text, text.contains("in\u00A0"))
    }

    @Test
    fun aCancelledDepartureSaysSo() {
        val (_, text) = row(timeOffset = 5, delay = 0, cancelled = true)
        // A cancelled departure is expected to show its planned clock time, 10:05, in place of a
        // countdown.
        assertTrue(text, text.contains("cancelled") && text.contains("10:05"))
        assertFalse(text, text.contains("in\u00A0"))
    }
}
