package de.zenbetro.info

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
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
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import de.eos.uptrade.android.fahrinfo.hamburg.R
import host.TestHost
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The connections of a route search (route/result) and what a user does with them. */
@RunWith(RobolectricTestRunner::class)
class RouteResultJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private fun route() = ViewModelProvider(compose.activity)[AppViewModel::class.java].currentRoute.value

    private fun pick(query: String) {
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(query)
        val item = hasTestTag("PlaceItem.tap") and hasText(query, substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(item).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(item).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Searches from home's connection search from [from] to [to]: route/result opens and lists connections. */
    private fun search(from: String, to: String) {
        // home shows the notices' dialog once they are loaded: it is closed first
        compose.waitUntil(10_000) { ViewModelProvider(compose.activity)[AppViewModel::class.java].announcementsState.value.isNotEmpty() }
        compose.waitForIdle()
        if (route() == "dialog/generalAnnouncements") compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        compose.onNodeWithText(compose.activity.getString(R.string.home_search_hint)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        pick(from)
        compose.waitUntil(5_000) { compose.onAllNodes(hasTestTag("PlaceItem.tap") and hasText(from, substring = true)).fetchSemanticsNodes().isEmpty() }
        pick(to)
        compose.waitUntil(10_000) { route() == "route/result" }
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("Schedule.semantics")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The connection list (the search's lazy list under its header). */
    private fun list() = compose.onNode(hasScrollToKeyAction() and hasAnyAncestor(hasTestTag("header_scaffold")))

    private fun listed(key: String) = runCatching { list().performScrollToKey(key) }.isSuccess

    /** The journey planner's connections from the start to the destination are listed. */
    @Test
    fun connectionsAreListed() {
        search("Rathaus", "Flughafen")
        compose.onAllNodes(hasTestTag("Schedule.semantics")).onFirst().assert(hasContentDescription("Rathaus", substring = true))
    }

    /** "Show later connections" continues the search: the connections after the shown ones join the list. */
    @Test
    fun laterConnectionsAreAdded() {
        search("Rathaus", "Flughafen")
        assertFalse(listed("key_schedule5"))
        list().performScrollToKey("key_loadingfalse")
        compose.onNodeWithTag("LoadAdditionalSchedules.later").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { listed("key_schedule5") }
    }

    /** A tapped connection opens its detail (route/detail): its leg towards the destination. */
    @Test
    fun aConnectionOpensItsDetail() {
        search("Rathaus", "Flughafen")
        compose.onAllNodes(hasTestTag("Schedule.semantics")).onFirst().performClick()
        compose.waitUntil(10_000) { route() == "route/detail" }
        val leg = hasAnyAncestor(hasTestTag("SectionLine.line")) and hasText("Flughafen", substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(leg, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A stopover picked on the via search (route/via) is searched with: the result shows it. */
    @Test
    fun aStopoverIsSearchedWith() {
        search("Rathaus", "Flughafen")
        compose.onNodeWithTag("RouteResultHeader.addVia").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { route() == "route/via" }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Hauptbahnhof")
        val item = hasTestTag("PlaceItem.tap") and hasText("Hauptbahnhof", substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(item).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(item).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { route() == "route/result" }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Hauptbahnhof", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
