package station

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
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

/** A station found from home (near the device's location) with its departure board, and a departure's line course. */
@RunWith(RobolectricTestRunner::class)
class StationSearchJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    /** At Rathaus (the stand-in's data set). */
    @get:Rule(order = 2) val located = TestHost.located(51.9964, 9.01168)
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    /** Home's station search finds a station by name; it opens the station's departure board. */
    @Test
    fun aStationFoundFromHomeShowsItsDepartures() {
        compose.onNodeWithTag("DepartureScreen.Search", useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("station/search", compose.currentRoute())
        compose.onNode(hasSetTextAction()).performTextInput("Markt")
        compose.waitShown(hasText("Marktplatz"))
        compose.onAllNodes(hasText("Marktplatz") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("station/detail", compose.currentRoute())
        compose.waitShown(hasTestTagAndText("SingleDeparture.card", "U 1"))
        compose.onNode(hasText("Marktplatz, Musterstadt"), useUnmergedTree = true).assertExists()
        // using a station is no change to the favourites
        compose.onNode(hasText("added to favourites", substring = true), useUnmergedTree = true).assertDoesNotExist()
    }

    /** A departure of the board opens its line's course (line/detail): its stops from the journey planner. */
    @Test
    fun aDepartureOfTheBoardShowsItsLineCourse() {
        compose.onNodeWithTag("DepartureScreen.Search", useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasSetTextAction()).performTextInput("Markt")
        compose.waitShown(hasText("Marktplatz"))
        compose.onAllNodes(hasText("Marktplatz") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitShown(hasTestTagAndText("SingleDeparture.card", "U 1"))
        compose.onAllNodes(hasTestTagAndText("SingleDeparture.card", "U 1"), useUnmergedTree = true)[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("line/detail", compose.currentRoute())
        // the stops from the board's station on
        compose.waitShown(hasText("Hauptbahnhof"))
        compose.onNode(hasText("Marktplatz"), useUnmergedTree = true).assertExists()
        compose.onNode(hasText("Towards ", substring = true), useUnmergedTree = true).assertExists()
    }

    /** A station with notices shows them in its header: a row of their cards, not an empty one. */
    @Test
    fun aStationsNoticesAreInItsHeader() {
        compose.onNodeWithTag("DepartureScreen.Search", useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasSetTextAction()).performTextInput("Haupt")
        compose.waitShown(hasText("Hauptbahnhof"))
        compose.onAllNodes(hasText("Hauptbahnhof") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        val notices = hasContentDescription("Show 2 announcements")
        compose.waitShown(notices)
        assertTrue(compose.onNode(notices, useUnmergedTree = true).fetchSemanticsNode().size.width > 0)
    }

    private fun hasTestTagAndText(tag: String, text: String) =
        androidx.compose.ui.test.hasTestTag(tag) and hasContentDescription(text, substring = true)
}
