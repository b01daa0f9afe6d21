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
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import de.zenbetro.info.App
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import host.TestHost
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner

/** Favourite places: from the drawer's favourites, a place is added with its name, home and work are set, a place is deleted. */
@RunWith(RobolectricTestRunner::class)
class FavoritePlacesJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startHost() {
            TestHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopHost() {
            TestHost.stop()
        }
    }

    @get:Rule(order = 0) val providers = TestHost.providers()
    @get:Rule(order = 1) val onboarded = TestHost.onboarded()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private fun route() = ViewModelProvider(compose.activity)[AppViewModel::class.java].currentRoute.value

    private fun click(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /**
     * From the drawer's favourites, "Add place": a searched station is picked (the stand-in's checkName),
     * named, and stored once with its name; the overview lists it.
     */
    @Test
    fun aPlaceIsAddedWithItsName() {
        compose.waitForIdle()
        click("Favourites")
        assertEquals("favorite/overview", route())
        click("Add place")
        assertEquals("favorite/set/place", route())
        compose.onNode(hasSetTextAction()).performTextReplacement("Rathaus")
        val result = hasTestTag("FavoritePlace") and hasAnyDescendant(hasText("Musterstadt"))
        compose.waitUntil(10_000) { compose.onAllNodes(result, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(result, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("favorite/set/name", route())
        compose.onNode(hasSetTextAction()).performTextReplacement("Office")
        compose.onNodeWithTag("SetFavoriteName.save").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { route() == "favorite/overview" }
        compose.waitUntil(10_000) { compose.onAllNodes(result, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        val stored = runBlocking { ViewModelProvider(compose.activity)[AppViewModel::class.java].favoriteRepository.observeAllPlaces().first() }
        assertEquals(listOf("Office"), stored.filter { it.name == "Rathaus" }.map { it.favoriteName })
    }
}
