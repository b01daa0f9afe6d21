package de.zenbetro.info

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextLayoutResult
import android.content.Intent
import android.provider.CalendarContract
import app.compose.util.formatLocalizedDateTime
import app.time.TimeZones
import android.os.Looper
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption.REPLACE_EXISTING
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import de.eos.uptrade.android.fahrinfo.hamburg.R
import host.TestHost
import host.onPlacedNodeWithTag
import host.currentRoute
import host.searchRoute
import host.settle
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The connections of a route search (route/result) and what a user does with them; drawn, and its texts measured, as on a device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RouteResultJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    /** The connection list (the search's lazy list under its header). */
    private fun list() = compose.onNode(hasScrollToKeyAction() and hasAnyAncestor(hasTestTag("header_scaffold")))

    private fun listed(key: String) = runCatching { list().performScrollToKey(key) }.isSuccess

    /** The journey planner's connections from the start to the destination are listed. */
    @Test
    fun connectionsAreListed() {
        compose.searchRoute("Rathaus", "Flughafen")
        compose.onAllNodes(hasTestTag("Schedule.semantics")).onFirst().assert(hasContentDescription("Rathaus", substring = true))
    }

    /** "Show later connections" continues the search: the connections after the shown ones join the list. */
    @Test
    fun laterConnectionsAreAdded() {
        compose.searchRoute("Rathaus", "Flughafen")
        assertFalse(listed("key_schedule5"))
        list().performScrollToKey("key_loadingfalse")
        compose.onNodeWithTag("LoadAdditionalSchedules.later").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { listed("key_schedule5") }
    }

    /**
     * A search for another day (the time panel's next day, at the time kept) lists its connections under that
     * day's heading (late in the evening the first run the morning after). The panel's hour wheel stands at the
     * hour kept (in the 12-hour format it stood an hour on).
     */
    @Test
    fun aSearchForAnotherDayListsItsConnectionsUnderItsDay() {
        compose.searchRoute("Rathaus", "Flughafen")
        compose.onPlacedNodeWithTag("RouteResultHeader.changeTime").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val kept = compose.onNode(hasAnyChild(hasTestTag("TimePicker.time"))).fetchSemanticsNode().config[SemanticsProperties.ContentDescription].single()
        val wheels = compose.onNodeWithTag("TimePicker.time").fetchSemanticsNode().config[SemanticsProperties.Text].map { it.text }
        assertEquals(kept.substringBefore(":"), wheels[2]) // the hour wheel's middle of five
        val tomorrow = LocalDate.now().plusDays(1)
        compose.onNode(hasTestTag("Calendar.day") and hasText("${tomorrow.dayOfMonth}")).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithTag("RouteResultDateTimeOptions.done").performSemanticsAction(SemanticsActions.OnClick)
        val day = DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US)
        val heading = hasText(tomorrow.format(day)) or hasText(tomorrow.plusDays(1).format(day))
        // the list's items, each scrolled to: the heading stands before the first connection after the recommended one
        fun headed() = (0..8).any { runCatching { list().performScrollToIndex(it) }.isSuccess && compose.onAllNodes(heading).fetchSemanticsNodes().isNotEmpty() }
        compose.settle { compose.onAllNodes(hasTestTag("Schedule.semantics")).fetchSemanticsNodes().isNotEmpty() && headed() }
    }

    /** The half of the day picked on the time panel's AM/PM switch stays while its minute, hour and minute wheels turn a step each. */
    @Test
    fun theTimePanelKeepsThePickedHalfOfTheDay() {
        compose.searchRoute("Rathaus", "Flughafen")
        compose.onPlacedNodeWithTag("RouteResultHeader.changeTime").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        fun half() = compose.onNode(hasAnyChild(hasTestTag("TimePicker.time"))).fetchSemanticsNode().config[SemanticsProperties.ContentDescription].single().takeLast(2)
        val picked = if (half() == "AM") "PM" else "AM"
        compose.onNodeWithTag("AmPmSwitch.${picked.lowercase()}").performSemanticsAction(SemanticsActions.OnClick)
        for (x in listOf(0.7f, 0.3f, 0.7f)) { // the minute wheel lies right of the colon, the hour wheel left of it
            compose.onNodeWithTag("TimePicker.time").performTouchInput { swipe(Offset(width * x, centerY), Offset(width * x, centerY + 50.dp.toPx())) }
            compose.waitForIdle()
        }
        assertEquals(picked, half())
    }

    /**
     * A tapped connection opens its detail (route/detail): its leg towards the destination, and its start time on
     * one line (a time of another day on the line below its date; the time once broke over three lines).
     */
    @Test
    fun aConnectionOpensItsDetail() {
        compose.searchRoute("Rathaus", "Flughafen")
        val row = compose.onAllNodes(hasTestTag("Schedule.semantics")).onFirst()
        val time = row.fetchSemanticsNode().config[SemanticsProperties.ContentDescription].joinToString().substringAfter("Departure ").substringBefore(",")
        row.performClick()
        compose.waitUntil(10_000) { compose.currentRoute() == "route/detail" }
        val leg = hasAnyAncestor(hasTestTag("SectionLine.line")) and hasText("Flughafen", substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(leg, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        val start = compose.onAllNodes(hasText(time) or hasText("\n$time", substring = true), useUnmergedTree = true).onFirst()
        val layouts = mutableListOf<TextLayoutResult>()
        start.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        val layout = layouts.single()
        assertEquals(time, layout.layoutInput.text.text.substring(layout.getLineStart(layout.lineCount - 1)))
    }

    /**
     * A connection's detail shares it: the sheet's share button opens the chooser over the connection's text
     * (its subject names start and destination; the text lists its legs, from Rathaus with the U 1 to Flughafen).
     */
    @Test
    fun aConnectionIsShared() {
        val (_, chooser) = detailItemStarts(R.string.route_detail_share)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("from Rathaus, Musterstadt to Flughafen, Musterstadt"))
        val text = sent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        assertTrue(text, text.startsWith("1) U1 → Flughafen\nDeparture ") && "Rathaus" in text.lines()[1])
    }

    /**
     * A connection's detail adds it to the calendar: the sheet's calendar item opens the calendar's new event,
     * titled with the connection's subject, from its departure to its arrival (as the connection's row gave them).
     */
    @Test
    fun aConnectionIsAddedToTheCalendar() {
        val (described, event) = detailItemStarts(R.string.route_detail_calendar)
        assertEquals(Intent.ACTION_INSERT, event.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, event.data)
        assertTrue(event.getCharSequenceExtra(CalendarContract.Events.TITLE)!!.contains("from Rathaus, Musterstadt to Flughafen, Musterstadt"))
        fun time(extra: String) = Instant.ofEpochMilli(event.getLongExtra(extra, 0)).atZone(TimeZones.berlin).toLocalDateTime()
            .formatLocalizedDateTime(compose.activity, timeStyle = FormatStyle.SHORT)
        val journey = compose.activity.getString(R.string.a11y_journey, time(CalendarContract.EXTRA_EVENT_BEGIN_TIME), time(CalendarContract.EXTRA_EVENT_END_TIME))
        assertTrue(described, journey in described)
    }

    /**
     * The first connection from Rathaus to Flughafen opened, the item [label] of its detail's sheet tapped: the
     * connection's row label in the list, and the activity the item starts.
     */
    private fun detailItemStarts(label: Int): Pair<String, Intent> {
        compose.searchRoute("Rathaus", "Flughafen")
        val row = compose.onAllNodes(hasTestTag("Schedule.semantics")).onFirst()
        val described = row.fetchSemanticsNode().config[SemanticsProperties.ContentDescription].joinToString()
        row.performClick()
        compose.waitUntil(10_000) { compose.currentRoute() == "route/detail" }
        val item = hasText(compose.activity.getString(label)) and hasClickAction()
        val sheet = hasScrollToIndexAction() and hasAnyDescendant(hasTestTag("SectionLine.line"))
        compose.waitUntil(10_000) { compose.onAllNodes(sheet).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(sheet).performScrollToNode(item)
        compose.onNode(item).performSemanticsAction(SemanticsActions.OnClick)
        return described to waitFor { shadowOf(compose.activity).nextStartedActivity }
    }

    /**
     * A stopover typed on the via search (route/via) is looked for: "Marktplatz", a station not among the places
     * listed before typing, is listed alone (the search's hits were once dropped). Picked, it is searched with: the
     * result shows it, and each of its connections changes there (without it, the U 1 goes straight through).
     */
    @Test
    fun aStopoverIsSearchedWith() {
        compose.searchRoute("Rathaus", "Flughafen")
        compose.onPlacedNodeWithTag("RouteResultHeader.addVia").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.currentRoute() == "route/via" }
        compose.onNode(hasSetTextAction()).performTextInput("Marktplatz")
        val listed = hasTestTag("PlaceItem.tap")
        fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size
        compose.settle { count(listed) > 0 && count(listed) == count(listed and hasText("Marktplatz", substring = true)) }
        compose.onAllNodes(listed).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.currentRoute() == "route/result" }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Marktplatz", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.settle { compose.onAllNodes(hasTestTag("Schedule.semantics")).fetchSemanticsNodes().let { shown -> shown.isNotEmpty() && shown.all { " then " in it.config[SemanticsProperties.ContentDescription].joinToString() } } }
    }

    /** The header's removal of the stopover searches without it: the header shows no via, and the U 1 goes straight through again. */
    @Test
    fun aRemovedStopoverIsNoLongerSearchedWith() {
        aStopoverIsSearchedWith()
        compose.onPlacedNodeWithTag("RouteResultHeader.removeVia").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle {
            compose.onAllNodes(hasTestTag("RouteResultHeader.via")).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasTestTag("Schedule.semantics")).fetchSemanticsNodes().any { " then " !in it.config[SemanticsProperties.ContentDescription].joinToString() }
        }
    }

    /** With a stopover the header still holds the date and time row, above the list: tapped, it opens the time panel. */
    @Test
    fun theTimeIsChangedWithAStopover() {
        aStopoverIsSearchedWith()
        val row = compose.onPlacedNodeWithTag("RouteResultHeader.changeTime").assertIsDisplayed()
        assertTrue(row.fetchSemanticsNode().boundsInRoot.bottom <= list().fetchSemanticsNode().boundsInRoot.top)
        row.performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("TimePicker.time")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The header's swap searches the way back: the destination is the start. */
    @Test
    fun theWayBackIsSearched() {
        compose.searchRoute("Rathaus", "Flughafen")
        compose.onPlacedNodeWithTag("RouteResultHeader.swap").performSemanticsAction(SemanticsActions.OnClick)
        val back = hasTestTag("Schedule.semantics") and hasContentDescription("Flughafen,", substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(back).fetchSemanticsNodes().isNotEmpty() }
        compose.onPlacedNodeWithTag("RouteResultHeader.start").assert(hasText("Flughafen", substring = true))
    }

    /** A means of transport picked in the route options is searched with: the connections keep to it. */
    @Test
    fun aPickedMeansOfTransportIsSearchedWith() {
        compose.searchRoute("Rathaus", "Universität")
        val connection = hasTestTag("Schedule.semantics")
        // the lines of all listed connections (each scrolled to)
        fun descriptions() = (0..5).filter { listed("key_schedule$it") }.flatMap {
            compose.onAllNodes(connection).fetchSemanticsNodes().map { node -> node.config[SemanticsProperties.ContentDescription].joinToString() }
        }
        assertTrue(descriptions().any { "U 1" in it })
        list().performScrollToIndex(0)
        compose.onAllNodes(hasTestTag("PenaltyChip")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText(compose.activity.getString(R.string.route_options_category_journey_means_of_transport), substring = true))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Bus").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithTag("RouteResultOptions.done").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(15_000) { descriptions().let { it.isNotEmpty() && it.none { d -> "U 1" in d } } }
    }

    /** With no connection by the picked means of transport (no bus runs to Marktplatz), the walk and the ride by bike are offered. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp") // a tall screen, for both offers to be drawn
    fun withoutAConnectionTheWalkAndTheRideAreOffered() {
        compose.searchRoute("Rathaus", "Marktplatz")
        compose.onAllNodes(hasTestTag("PenaltyChip")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText(compose.activity.getString(R.string.route_options_category_journey_means_of_transport), substring = true))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Bus").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithTag("RouteResultOptions.done").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(15_000) { compose.onAllNodes(hasTestTag("IndividualRoute")).fetchSemanticsNodes().size == 2 }
    }

    /** A leg's stops open in the connection's detail: the stations between its start and its end. */
    @Test
    fun aLegShowsItsStops() {
        compose.searchRoute("Rathaus", "Flughafen")
        compose.onAllNodes(hasTestTag("Schedule.semantics")).onFirst().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("SectionLine.stops")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasTestTag("SectionLine.stops")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Nordtor", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * A connection's realtime update, as its detail asks for it each minute, is listed: since the search the
     * stand-in's data has every U1 run 7 minutes late (the planner's answer had it on time).
     */
    @Test
    fun aConnectionsRealtimeUpdateIsListed() {
        compose.searchRoute("Rathaus", "Flughafen")
        val connection = hasTestTag("Schedule.semantics")
        fun first() = compose.onAllNodes(connection).fetchSemanticsNodes().first().config[SemanticsProperties.ContentDescription].joinToString()
        val clock = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
        val late = LocalTime.parse(first().substringAfter("Departure ").substringBefore(","), clock).plusMinutes(7).format(clock)
        val data = Files.createTempDirectory("stand-in-data")
        val source = Path.of("stubs/server/data")
        Files.walk(source).forEach { Files.copy(it, data.resolve(source.relativize(it).toString()), REPLACE_EXISTING) }
        val lines = JsonParser.parseString(Files.readString(data.resolve("lines.json"))).asJsonObject
        lines.getAsJsonArray("lines").map { it.asJsonObject }.single { it.get("id").asString == "U1" }.apply { addProperty("delayEvery", 1); addProperty("delayMinutes", 7) }
        Files.writeString(data.resolve("lines.json"), lines.toString())
        TestHost.server.stop()
        TestHost.server = StubServer.start(TestHost.server.port(), data)
        try {
            compose.onAllNodes(connection).onFirst().performClick()
            compose.waitUntil(10_000) { compose.currentRoute() == "route/detail" }
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            // a time of another day than today stands on a line below its date (the delayed time may be past midnight)
            val shown = hasText(late) or hasText("\n$late", substring = true)
            compose.waitUntil(10_000) { compose.onAllNodes(shown, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(10_000) { compose.currentRoute() == "route/result" }
            compose.waitUntil(10_000) { first().startsWith("Departure $late") }
        } finally {
            TestHost.server.stop()
            TestHost.start()
            data.toFile().deleteRecursively()
        }
    }
}
