package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import host.TestHost
import host.waitShown
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's departure clusters offer their tooltip (the first cluster's line as a favourite line) only when it is due. */
@RunWith(RobolectricTestRunner::class)
class DepartureTooltipJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    /** At Rathaus (the stand-in's data set), the app not yet allowed to read the location. */
    @get:Rule(order = 2) val located = TestHost.located(51.9964, 9.01168, granted = false)
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    private val tooltips = RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs_hvv_tooltip_repo", Context.MODE_PRIVATE)

    /** The location allowed from home's message; then the departures around Rathaus show. */
    private fun departuresAroundRathaus() {
        val allow = hasContentDescription(compose.activity.getString(R.string.home_info_permission), substring = true) and hasClickAction()
        compose.waitShown(allow)
        compose.onNode(allow, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val request = shadowOf(compose.activity).lastRequestedPermission
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        compose.runOnIdle {
            @Suppress("DEPRECATION")
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        }
        compose.waitShown(hasContentDescription("Departure U 1 from Rathaus", substring = true))
        compose.waitForIdle()
    }

    /** Opens the departure screen behind home's sheet [times] times: back collapses the sheet over it, a search and back again bring the sheet back. */
    private fun openTheDepartureScreen(times: Int) = repeat(times) { time ->
        if (time > 0) {
            compose.onNodeWithText(compose.activity.getString(R.string.home_search_hint)).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()
            compose.activity.onBackPressedDispatcher.onBackPressed()
            compose.waitForIdle()
        }
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        assertEquals(time + 1, tooltips.getInt("departure_screen_opened_count", 0))
    }

    /** The favourite-line tooltip, for whichever line departs first (the order follows the time of day). */
    private fun favouriteLineTooltip() = hasText("as a favourite line", substring = true)

    /** Not due (the departure board was never opened five times): no tooltip covers the departures. */
    @Test
    fun theFavouriteLineTooltipWaitsUntilItIsDue() {
        tooltips.edit().clear().commit()
        departuresAroundRathaus()
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitForIdle()
        compose.onAllNodes(favouriteLineTooltip(), useUnmergedTree = true).assertCountEquals(0)
        assertTrue(!tooltips.getBoolean("favorite_line_tooltip_shown", false))
    }

    /** Due once the departure screen was opened five times: it points at the first cluster, whose line a tap on the focus adds to the favourite lines; it shows once. */
    @Test
    fun theDueFavouriteLineTooltipAddsTheLine() {
        tooltips.edit().clear().commit()
        departuresAroundRathaus()
        openTheDepartureScreen(5)
        compose.waitShown(favouriteLineTooltip())
        val shown = compose.onNode(favouriteLineTooltip(), useUnmergedTree = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        // the overlay beside the card: a tap there is one on the focus
        compose.onNode(hasClickAction() and hasAnySibling(hasAnyDescendant(favouriteLineTooltip())), useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        val app = ViewModelProvider(compose.activity)[AppViewModel::class.java]
        // the line is stored off the main thread, its view model resumes on it
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { app.favoriteRepository.observeLines().first() }.isNotEmpty() }
        val line = runBlocking { app.favoriteRepository.observeLines().first() }.single()
        assertEquals(shown, compose.activity.getString(R.string.tooltip_favorite_line_description, line.name))
        assertTrue(tooltips.getBoolean("favorite_line_tooltip_shown", false))
        // shown once: the cluster's next layouts ask again, and it isn't due any more
        compose.waitUntil(20_000) { compose.onAllNodes(favouriteLineTooltip(), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }
}
