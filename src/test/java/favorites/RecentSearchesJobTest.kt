package favorites

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import app.tordarex.SmexRepository
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import host.TestHost
import host.pickPlace
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Recent searches: the places of a route search are listed on home, and a long tap removes one. */
@RunWith(RobolectricTestRunner::class)
// a tall screen, for home's sheet to show the recent searches below the favourites and the tooltip
@Config(qualifiers = "w360dp-h1400dp")
class RecentSearchesJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private fun viewModel() = ViewModelProvider(compose.activity)[AppViewModel::class.java]

    private fun recentNames() = runBlocking { (viewModel().smexRepository as SmexRepository).execute().first() }
        .filterIsInstance<SmexPlace>().map { it.place.name }

    /**
     * A route search from Rathaus to Flughafen puts both among home's recent searches; a long tap on
     * one asks whether to remove it, and "Delete" removes it.
     */
    @Test
    fun aSearchIsListedAndRemoved() {
        // home opens the notices' dialog whenever it shows (another job's): kept closed as a launch intent keeps it
        viewModel().announcementsDialogEnabled = false
        compose.waitForIdle()
        compose.onNodeWithText(compose.activity.getString(R.string.home_search_hint)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.pickPlace("Rathaus")
        val destination = hasSetTextAction() and hasContentDescription(compose.activity.getString(R.string.a11y_destination_input))
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 && compose.onAllNodes(destination).fetchSemanticsNodes().size == 1 }
        compose.pickPlace("Flughafen")
        compose.waitUntil(10_000) { viewModel().currentRoute.value == "route/result" }
        compose.waitUntil(10_000) { recentNames().containsAll(listOf("Rathaus", "Flughafen")) }

        repeat(2) { // back from the result and the search
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
        }
        compose.waitUntil(10_000) { viewModel().currentRoute.value == "home" }
        val recent = hasTestTag("PlaceItem.tap") and hasAnyDescendant(hasText("Flughafen", substring = true))
        compose.waitUntil(10_000) { compose.onAllNodes(recent, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(recent, useUnmergedTree = true).onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
        compose.waitForIdle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        compose.runOnUiThread { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        compose.waitUntil(10_000) { "Flughafen" !in recentNames() }
        compose.waitUntil(10_000) { compose.onAllNodes(recent, useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }
}
