package de.zenbetro.info

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasTestTag
import de.eos.uptrade.android.fahrinfo.hamburg.R
import host.TestHost
import host.currentRoute
import host.pickPlace
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Route planning from home's connection search (route/search). */
@RunWith(RobolectricTestRunner::class)
class RouteSearchJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    /**
     * Home's connection search opens the route search; a start typed and picked from the
     * suggestions (the journey planner's name check) is taken for the start (the suggestions
     * go, the destination field is the one left to type in), and a destination picked the same
     * way opens the connections (route/result).
     */
    @Test
    fun aRouteIsPlannedFromHomesConnectionSearch() {
        compose.waitForIdle()
        compose.onNodeWithText(compose.activity.getString(R.string.home_search_hint)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("route/search", compose.currentRoute())
        compose.pickPlace("Rathaus")
        compose.onNode(hasSetTextAction()).assert(hasContentDescription(compose.activity.getString(R.string.a11y_destination_input)))
        // the picked place is the start (its suggestions may stay: earlier searches list it among the recent ones)
        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(compose.activity.getString(R.string.a11y_start_input)) and hasText("Rathaus", substring = true) and !hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.pickPlace("Flughafen") // the only field left to type in
        compose.waitUntil(10_000) { compose.currentRoute() == "route/result" }
    }

    /** A place search that finds nothing says so. */
    @Test
    fun aSearchFindingNothingSaysSo() {
        compose.waitForIdle()
        compose.onNodeWithText(compose.activity.getString(R.string.home_search_hint)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextInput("Xylophonweg")
        compose.waitUntil(10_000) { compose.onAllNodesWithText(compose.activity.getString(R.string.error_search_empty)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** From home's connection search, Rathaus picked as the start and swapped to the destination. */
    private fun rathausPickedAndSwapped() {
        compose.waitForIdle()
        compose.onNodeWithText(compose.activity.getString(R.string.home_search_hint)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.pickPlace("Rathaus")
        compose.onAllNodes(hasTestTag("SearchInput.swap")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** The swap button exchanges start and destination: a picked start becomes the destination. */
    @Test
    fun startAndDestinationAreSwapped() {
        rathausPickedAndSwapped()
        compose.onNode(hasContentDescription(compose.activity.getString(R.string.a11y_start_input)), useUnmergedTree = true).assert(!hasText("Rathaus", substring = true))
        compose.onNode(hasContentDescription(compose.activity.getString(R.string.a11y_destination_input)), useUnmergedTree = true).assert(hasText("Rathaus", substring = true))
    }

    /**
     * A search lacking its start is not made: with the start swapped away, a destination picked leaves the
     * start field to fill. A start that is the destination too opens the connections with none found, the
     * planner not asked (it is away meanwhile: a request would end in the server's error).
     */
    @Test
    fun aSearchWithoutStartOrToItsStartIsRefused() {
        rathausPickedAndSwapped()
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.pickPlace("Flughafen")
        assertEquals("route/search", compose.currentRoute())
        compose.onNode(hasSetTextAction()).assert(hasContentDescription(compose.activity.getString(R.string.a11y_start_input)))
        compose.onNode(hasSetTextAction()).performTextInput("Flughafen")
        val item = hasTestTag("PlaceItem.tap") and hasText("Flughafen", substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(item).fetchSemanticsNodes().isNotEmpty() }
        TestHost.server.stop()
        try {
            compose.onAllNodes(item).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(10_000) { compose.currentRoute() == "route/result" }
            compose.waitUntil(10_000) { compose.onAllNodesWithText(compose.activity.getString(R.string.error_route_empty)).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            TestHost.start()
        }
    }
}
