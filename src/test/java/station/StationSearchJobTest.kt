package station

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import de.zenbetro.info.AppActivity
import host.TestHost
import host.waitShown
import host.currentRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A station found from home (near the device's location) with its departure board, and a departure's line course. */
@RunWith(RobolectricTestRunner::class)
class StationSearchJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    /** At Rathaus (the stand-in's data set). */
    @get:Rule(order = 2) val located = TestHost.located(51.9964, 9.01168)
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    /** Home's station search finds [station] by [query] and opens its departure board. */
    private fun openBoard(query: String, station: String) {
        compose.onNodeWithTag("DepartureScreen.Search", useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("station/search", compose.currentRoute())
        compose.onNode(hasSetTextAction()).performTextInput(query)
        compose.waitShown(hasText(station))
        compose.onAllNodes(hasText(station) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("station/detail", compose.currentRoute())
    }

    /** The board pulled up by its title, as a user does: the rows then in the window, each drawn across it. */
    private fun rowsShown(title: String): List<SemanticsNode> {
        compose.waitShown(hasTestTag("SingleDeparture.card"))
        compose.onNode(hasText(title), useUnmergedTree = true).performTouchInput { swipeUp(endY = top - 200.dp.toPx()) }
        compose.waitForIdle()
        val window = compose.onRoot().fetchSemanticsNode().boundsInRoot
        val rows = compose.onAllNodes(hasTestTag("SingleDeparture.card"), useUnmergedTree = true).fetchSemanticsNodes()
            .filter { it.boundsInRoot.height > 0 && window.contains(it.boundsInRoot.center) }
        assertTrue(rows.isNotEmpty())
        rows.forEach { assertTrue("${it.boundsInRoot} in $window", it.boundsInRoot.width > window.width / 2) }
        return rows
    }

    /** Home's station search finds a station by name; it opens the station's departure board, its rows shown. */
    @Test
    fun aStationFoundFromHomeShowsItsDepartures() {
        openBoard("Markt", "Marktplatz")
        rowsShown("Marktplatz, Musterstadt")
        // using a station is no change to the favourites
        compose.onNode(hasText("added to favourites", substring = true), useUnmergedTree = true).assertDoesNotExist()
    }

    /**
     * At Rathaus each row draws what its label reads, so that U1 and bus 5 and their directions are told apart: the
     * line's direction and the departure's time, beside the line's badge (a tenth of the row). On a phone's screen, as
     * the start command's: the board's header, with its notices and lines, leaves the rows no room in the test's default.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun aBoardRowShowsItsDirectionAndTime() {
        openBoard("Rath", "Rathaus")
        rowsShown("Rathaus, Musterstadt").forEach { row ->
            val label = row.config[SemanticsProperties.ContentDescription][0]
            val drawn = compose.onAllNodes(hasAnyAncestor(hasTestTag("SingleDeparture.card") and hasContentDescription(label)), useUnmergedTree = true)
                .fetchSemanticsNodes().filter { it.config.contains(SemanticsProperties.Text) && it.size.width > 0 }
            // the label reads the line ("Bus 5towards"), the direction, "Departure" and the time
            val (_, direction, _, time) = label.lines()
            listOf(direction, time).forEach { text ->
                assertTrue("$text in $label", drawn.any { it.config[SemanticsProperties.Text].joinToString() == text && it.positionInRoot.x > row.positionInRoot.x + row.size.width / 10 })
            }
            // the time's realtime mark stands beside it (RealtimeStatus), not as the word in its text
            assertTrue(label, drawn.none { "Real-time" in it.config[SemanticsProperties.Text].joinToString() })
        }
    }

    /** A tap on a departure of the board opens its line's course (line/detail): its stops from the journey planner. */
    @Test
    fun aDepartureOfTheBoardShowsItsLineCourse() {
        openBoard("Markt", "Marktplatz")
        val u1 = rowsShown("Marktplatz, Musterstadt").first { it.config[SemanticsProperties.ContentDescription].any { it.contains("U 1") } }
        compose.onNode(hasTestTag("SingleDeparture.card") and hasContentDescription(u1.config[SemanticsProperties.ContentDescription][0]), useUnmergedTree = true)
            .performClick()
        compose.waitForIdle()
        assertEquals("line/detail", compose.currentRoute())
        // the stops from the board's station on
        compose.waitShown(hasText("Hauptbahnhof"))
        compose.onNode(hasText("Marktplatz"), useUnmergedTree = true).assertExists()
        compose.onNode(hasText("Towards ", substring = true), useUnmergedTree = true).assertExists()
    }

    /** A station with notices shows them in its header, a row of their cards, which opens those notices. */
    @Test
    fun aStationsNoticesAreInItsHeader() {
        openBoard("Haupt", "Hauptbahnhof")
        val notices = hasContentDescription("Show 2 announcements")
        compose.waitShown(notices)
        assertTrue(compose.onNode(notices, useUnmergedTree = true).fetchSemanticsNode().size.width > 0)
        val shown = listOf("Linie 5: Umleitung zwischen Rathaus und Hafen", "Hauptbahnhof: Aufzug zur U1 außer Betrieb")
        shown.forEach { compose.waitShown(hasText(it, substring = true) and hasAnyAncestor(notices)) }
        compose.onNode(notices, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("announcement/list", compose.currentRoute())
        val listed = shown.map { hasText(it, substring = true) and !hasAnyAncestor(notices) }
        compose.waitShown(listed[0])
        listed.forEach { compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(listed[0])).performScrollToNode(it) }
    }
}
