package favorites

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModelProvider
import de.zenbetro.info.App
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import host.TestHost
import host.currentRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.places.HomeFavorite
import app.places.WorkFavorite
import androidx.compose.ui.test.SemanticsMatcher
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner

/** Favourite places: from the drawer's favourites, a place is added with its name, home and work are set, a place is renamed, reordered and deleted. */
@RunWith(RobolectricTestRunner::class)
class FavoritePlacesJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private fun click(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun clickNode(node: SemanticsMatcher) {
        compose.waitUntil(10_000) { compose.onAllNodes(node, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(node, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Types [query] into the set-place search and picks the stand-in's result in Musterstadt; the result's matcher. */
    private fun pickSearched(query: String): SemanticsMatcher {
        compose.onNode(hasSetTextAction()).performTextReplacement(query)
        val result = hasTestTag("FavoritePlace") and hasAnyDescendant(hasText("Musterstadt"))
        clickNode(result)
        return result
    }

    /** From the drawer's favourites, Rathaus added as "Office"; the overview shows it. */
    private fun addOffice() {
        compose.waitForIdle()
        click("Favourites")
        click("Add place")
        pickSearched("Rathaus")
        compose.onNode(hasSetTextAction()).performTextReplacement("Office")
        compose.onNodeWithTag("SetFavoriteName.save").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.currentRoute() == "favorite/overview" }
    }

    private fun storedPlaces() = runBlocking { ViewModelProvider(compose.activity)[AppViewModel::class.java].favoriteRepository.observeAllPlaces().first() }

    /**
     * From the drawer's favourites, "Add place": a searched station is picked (the stand-in's checkName),
     * named, and stored once with its name; the overview lists it.
     */
    @Test
    fun aPlaceIsAddedWithItsName() {
        compose.waitForIdle()
        click("Favourites")
        assertEquals("favorite/overview", compose.currentRoute())
        click("Add place")
        assertEquals("favorite/set/place", compose.currentRoute())
        val result = pickSearched("Rathaus")
        assertEquals("favorite/set/name", compose.currentRoute())
        compose.onNode(hasSetTextAction()).performTextReplacement("Office")
        compose.onNodeWithTag("SetFavoriteName.save").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.currentRoute() == "favorite/overview" }
        compose.waitUntil(10_000) { compose.onAllNodes(result, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("Office"), storedPlaces().filter { it.name == "Rathaus" }.map { it.favoriteName })
    }

    /** The name screen's close button leaves it for the set-place screen; nothing is stored. */
    @Test
    fun theNameScreenIsClosed() {
        compose.waitForIdle()
        click("Favourites")
        click("Add place")
        pickSearched("Rathaus")
        assertEquals("favorite/set/name", compose.currentRoute())
        clickNode(hasClickAction() and hasAnyDescendant(hasContentDescription("Close")))
        compose.waitUntil(10_000) { compose.currentRoute() == "favorite/set/place" }
        assertTrue(storedPlaces().none { it.name == "Rathaus" })
    }

    /**
     * The overview's home and work cards: each searched place is saved into its slot and the save returns to the
     * overview; on work's set-place screen home is suggested by its place, work (not set) is no row.
     */
    @Test
    fun homeAndWorkAreSet() {
        compose.waitForIdle()
        click("Favourites")
        clickNode(hasTestTag("EmptySpecialFavorite.card") and hasAnyDescendant(hasText("Home")))
        assertEquals("favorite/set/place", compose.currentRoute())
        pickSearched("Rathaus")
        compose.waitUntil(10_000) { compose.currentRoute() == "favorite/overview" }
        val home = storedPlaces().single { it.favoriteType == HomeFavorite }
        assertEquals("Rathaus", home.name)
        assertTrue(home.hasCoordinate)
        clickNode(hasTestTag("EmptySpecialFavorite.card") and hasAnyDescendant(hasText("Work")))
        assertEquals("favorite/set/place", compose.currentRoute())
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("FavoritePlace") and hasAnyDescendant(hasText("Rathaus")), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodes(hasTestTag("FavoritePlace"), useUnmergedTree = true).fetchSemanticsNodes().size)
        compose.onNode(hasSetTextAction()).performTextReplacement("Nordtor")
        clickNode(hasTestTag("FavoritePlace") and hasAnyDescendant(hasText("Nordtor")))
        compose.waitUntil(10_000) { compose.currentRoute() == "favorite/overview" }
        assertEquals("Nordtor", storedPlaces().single { it.favoriteType == WorkFavorite }.name)
    }

    /** A named place tapped in the overview: "Rename" gives it a new name, which the snackbar names. */
    @Test
    fun aPlaceIsRenamed() {
        addOffice()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("added to favourites", substring = true).fetchSemanticsNodes().isEmpty() }
        clickNode(hasTestTag("FavoritePlace") and hasAnyDescendant(hasText("Musterstadt")))
        clickNode(hasTestTag("SelectionDialog.option") and hasText("Rename"))
        assertEquals("favorite/set/name", compose.currentRoute())
        compose.onNode(hasSetTextAction()).performTextReplacement("Wochenmarkt")
        compose.onNodeWithTag("SetFavoriteName.save").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Renamed to Wochenmarkt.").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("favorite/overview", compose.currentRoute())
    }

    /** A named place, long-clicked among home's favourites: its options' "Delete" removes it. */
    @Test
    fun aPlaceIsDeletedFromHome() {
        addOffice()
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.currentRoute() == "home" }
        val office = hasTestTag("SmallFavoritePlace.card") and hasAnyDescendant(hasText("Office"))
        compose.waitUntil(10_000) { compose.onAllNodes(office, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(office, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnLongClick)
        clickNode(hasTestTag("SelectionDialog.option") and hasText("Delete"))
        compose.waitUntil(10_000) { storedPlaces().none { it.favoriteName == "Office" } }
    }

    /** A named place tapped in the overview offers its options; "Delete" removes it. */
    @Test
    fun aPlaceIsDeletedFromTheOverview() {
        addOffice()
        clickNode(hasTestTag("FavoritePlace") and hasAnyDescendant(hasText("Musterstadt")))
        compose.onNode(hasTestTag("SelectionDialog.option") and hasText("Rename"), useUnmergedTree = true).assertExists()
        clickNode(hasTestTag("SelectionDialog.option") and hasText("Delete"))
        compose.waitUntil(10_000) { storedPlaces().none { it.favoriteName == "Office" } }
    }

    /** A place's options, closed by back: the overview stays, the place with it. */
    @Test
    fun backClosesAPlacesOptions() {
        addOffice()
        clickNode(hasTestTag("FavoritePlace") and hasAnyDescendant(hasText("Musterstadt")))
        compose.onNode(hasTestTag("SelectionDialog.option") and hasText("Delete"), useUnmergedTree = true).assertExists()
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("SelectionDialog.option"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        assertEquals("favorite/overview", compose.currentRoute())
        assertTrue(storedPlaces().any { it.favoriteName == "Office" })
    }

    /** The deleted place's message offers "Undo": the place comes back under its name, in the overview and on home. */
    @Test
    fun aDeletedPlaceComesBackByUndo() {
        addOffice()
        clickNode(hasTestTag("FavoritePlace") and hasAnyDescendant(hasText("Musterstadt")))
        clickNode(hasTestTag("SelectionDialog.option") and hasText("Delete"))
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Undo").fetchSemanticsNodes().isNotEmpty() }
        click("Undo")
        compose.waitUntil(10_000) { storedPlaces().any { it.favoriteName == "Office" } }
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("FavoritePlace") and hasAnyDescendant(hasText("Musterstadt")), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.currentRoute() == "home" }
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("SmallFavoritePlace.card") and hasAnyDescendant(hasText("Office")), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The overview's "Sort": a named place dragged by its row over the one above it keeps its new place. */
    @Test
    fun aPlaceIsReordered() {
        addOffice()
        val before = storedPlaces().map { it.uid }
        clickNode(hasTestTag("FavoritePlaces.reorder"))
        // once the added-place snackbar (over the row) is gone, the row is dragged up by its own height:
        // past the middle of the row above, not the one before that
        compose.waitUntil(15_000) { compose.onAllNodesWithText("added to favourites", substring = true).fetchSemanticsNodes().isEmpty() }
        compose.onNode(hasTestTag("FavoritePlace") and hasAnyDescendant(hasText("Musterstadt")), useUnmergedTree = true).performTouchInput {
            down(centerLeft + Offset(30f, 0f))
            repeat(10) { moveBy(Offset(0f, -height * 0.1f)) }
            up()
        }
        val moved = before.toMutableList().apply { add(size - 2, removeAt(size - 1)) } // Office, stored last, one up
        compose.waitUntil(10_000) { storedPlaces().map { it.uid } == moved }
    }
}
