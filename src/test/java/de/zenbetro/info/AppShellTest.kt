package de.zenbetro.info

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Looper
import de.rendavia.mticket.TickeosActivity
import app.settings.SettingsRepository
import java.time.Duration
import java.time.LocalDateTime
import org.robolectric.Shadows.shadowOf
import de.eos.uptrade.android.fahrinfo.hamburg.R
import host.TestHost
import host.bookmarkConnection
import host.currentRoute
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app shell: AppActivity opens its navigation host on the home route, the start of every job. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    /**
     * Home shows its dashboard (the connection search, the favourites: Home, Work and the add tile, a tile's height,
     * all above the bottom bar and in the window); its search opens the route search.
     */
    @Test
    fun homeShowsTheDashboardAndOpensTheRouteSearch() {
        compose.waitForIdle()
        assertEquals("home", compose.currentRoute())
        // the favourites come from the database, off the main thread
        compose.waitUntil(10_000) {
            compose.onAllNodesWithTag("SmallFavoritePlace.card", useUnmergedTree = true).fetchSemanticsNodes().size == 2
        }
        compose.waitForIdle()
        val bar = compose.onNodeWithTag("BottomBar.menu", useUnmergedTree = true).fetchSemanticsNode().parent!!.boundsInRoot
        val tiles = compose.onAllNodesWithTag("SmallFavoritePlace.card", useUnmergedTree = true).fetchSemanticsNodes().map { it.boundsInRoot }
        val add = compose.onNode(hasContentDescription(compose.activity.getString(R.string.a11y_add_favorite)), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        (tiles + add).forEach { assertTrue("$it above $bar", it.top >= 0 && it.bottom <= bar.top && it.right <= bar.right) }
        assertEquals(tiles[0].height, add.height, 1f)
        // a tap, as a user makes it: the bottom bar lies over none of the half-expanded sheet's search field
        compose.onNodeWithText(compose.activity.getString(R.string.home_search_hint)).performClick()
        compose.waitForIdle()
        assertEquals("route/search", compose.currentRoute())
    }

    /**
     * A favourite with its place, past the locality attention check (it isn't deleted), is where a
     * search goes to: no place is selected to start from.
     */
    @Test
    fun aFavouriteIsSearchedTo() {
        compose.waitForIdle()
        val rathaus = Place(name = "Rathaus", city = "Musterstadt", favoriteName = "Office", privarelId = "Master:10020", coordinate = Coordinate(51.9964, 9.01168))
        ViewModelProvider(compose.activity)[AppViewModel::class.java].addPlace(rathaus)
        val card = hasTestTag("SmallFavoritePlace.card") and hasAnyDescendant(hasText("Office"))
        compose.waitUntil(10_000) { compose.onAllNodes(card, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(card, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("route/search", compose.currentRoute())
    }

    /** A home or work favourite without its location is not searched from: its location is set first. */
    @Test
    fun aFavouriteWithoutItsPlaceOpensSettingIt() {
        compose.waitUntil(10_000) {
            compose.onAllNodesWithTag("SmallFavoritePlace.card", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithTag("SmallFavoritePlace.card", useUnmergedTree = true)[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("favorite/set/place", compose.currentRoute())
    }

    /**
     * A connection bookmarked while home shows (as route detail's pin does) is listed there at once, not at the next minute's
     * reading, its times with the realtime mark, not the word, and home's sheet header still shows its greeting and search.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp") // a tall screen, for home's sheet to hold the bookmarks below the favourites
    fun aBookmarkedConnectionIsListedOnHome() {
        // home has read the bookmarks (none yet) once its favourites show
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("SmallFavoritePlace.card", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        val header = { compose.onNodeWithTag("Home.Sheet.Header.background", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot }
        val expanded = header().height
        bookmarkConnection()
        // within 10 s: home's minute tick, which reads the bookmarks anew, comes only a minute after its first reading
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("BookmarkedFutureConnection.row", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        // the card's realtime times draw the mark in place of the word that their text holds for it
        val word = compose.activity.getString(R.string.a11y_realtime)
        val times = compose.onAllNodes(hasAnyAncestor(hasTestTag("BookmarkedFutureConnection.row")) and hasText(word, substring = true), useUnmergedTree = true).fetchSemanticsNodes()
        assertTrue(times.isNotEmpty())
        times.forEach { node ->
            val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput
            val drawn = layout.placeholders.sortedByDescending { it.start }.fold(layout.text.text) { text, mark -> text.removeRange(mark.start, mark.end) }
            assertFalse(drawn, word in drawn)
        }
        // the favourites row's selected look, with the bookmark, takes none of the sheet header's height: the header shows
        // its greeting (drawn taller by the test's text metrics than on a device: its middle at least) and its search whole
        assertEquals(expanded, header().height, 0.5f)
        val (greeting, search) = listOf(R.string.home_title, R.string.home_search_hint).map { text ->
            compose.onNodeWithText(compose.activity.getString(text), useUnmergedTree = true).fetchSemanticsNode().let { Rect(it.positionInRoot, it.size.toSize()) }
        }
        assertTrue("$greeting in ${header()}", header().contains(greeting.center))
        assertTrue("$search in ${header()}", search.top >= header().top && search.bottom <= header().bottom)
    }

    /** A short trip bookmarked to leave within the config's soon span (15 minutes) reads "departing soon" on home. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun aBookmarkedConnectionLeavingShortlyReadsSoon() {
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("SmallFavoritePlace.card", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        // the U1's two minutes, every 5 (10 at weekends): the first one leaving more than 4 minutes from now, within 15
        val after = LocalDateTime.now().plusMinutes(4)
        bookmarkConnection("Rathaus", "Marktplatz", Duration.ofMinutes(5)) { it.startTime.isAfter(after) }
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("BookmarkedFutureConnection.date", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("BookmarkedFutureConnection.date", useUnmergedTree = true).assertTextEquals(compose.activity.getString(R.string.route_bookmarked_connection_soon))
    }

    /**
     * The review prompt: each time the app comes to the foreground counts as a start, and coming back
     * home from a screen asks Play for a review on every tenth start, once (the start is recorded).
     */
    @Test
    fun everyTenthStartAsksForAReviewBackOnHome() {
        compose.waitForIdle()
        val appViewModel = ViewModelProvider(compose.activity)[AppViewModel::class.java]
        appViewModel.announcementsDialogEnabled = false // as a launch intent may ask: no notices' dialog on coming home
        val preferences = (appViewModel.settings as SettingsRepository).preferences
        fun startAgain() {
            compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the process counts as stopped a moment later
            compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitForIdle()
        }
        fun searchAndBackHome(): Int {
            compose.onNodeWithText(compose.activity.getString(R.string.home_search_hint)).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()
            compose.activity.onBackPressedDispatcher.onBackPressed()
            compose.waitForIdle()
            compose.mainClock.advanceTimeBy(1_000)
            assertEquals("home", compose.currentRoute())
            return preferences.getInt("key_last_app_start_for_review_prompt", 0)
        }
        preferences.edit().putInt("key_app_starts", 8).putInt("key_last_app_start_for_review_prompt", 0).commit()
        startAgain()
        assertEquals(9, preferences.getInt("key_app_starts", 0))
        assertEquals(0, searchAndBackHome())
        startAgain()
        assertEquals(10, searchAndBackHome())
    }

    /**
     * The drawer's entries that no job test takes: terms, imprint and accessibility open the in-app web
     * page, maps the plans in the browser, the login the ticket shop's. Its foot names the app's version.
     */
    @Test
    fun theDrawersOtherEntriesOpenTheirPages() {
        compose.waitForIdle()
        compose.onNode(hasText("Version 5.9.5 (1000615)") and hasClickAction()).assertExists()
        fun open(entry: String) {
            compose.onNode(hasText(entry) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()
        }
        for (entry in listOf("Terms and conditions", "Imprint", "Accessibility")) {
            open(entry)
            assertEquals(entry, "web", compose.currentRoute())
            compose.activity.onBackPressedDispatcher.onBackPressed()
            compose.waitForIdle()
        }
        open("Maps")
        val plans = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, plans.action)
        assertEquals("https://www.transit.example/en/plans", plans.dataString)
        open("Log in")
        assertEquals(TickeosActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
    }
}
