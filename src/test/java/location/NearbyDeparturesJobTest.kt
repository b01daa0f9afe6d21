package location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppActivity
import host.TestHost
import host.waitShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's departures around the device: the location permission asked for from home, then the departures near it. */
@RunWith(RobolectricTestRunner::class)
class NearbyDeparturesJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    /** At Rathaus (the stand-in's data set), the app not yet allowed to read the location. */
    @get:Rule(order = 2) val located = TestHost.located(51.9964, 9.01168, granted = false)
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    /** Home's location message asks for the permission; the system's dialog gets [answer] for both (fine, coarse). */
    private fun askFromHome(answer: Int) {
        // the departures' message with its button (the message's node clicks it)
        val allow = hasContentDescription(compose.activity.getString(R.string.home_info_permission), substring = true) and hasClickAction()
        compose.waitShown(allow)
        compose.onNode(allow, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(compose.activity.application).grantPermissions(*request.requestedPermissions)
        compose.runOnIdle {
            @Suppress("DEPRECATION")
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { answer })
        }
    }

    private val u1 = hasContentDescription("Departure U 1 from Rathaus", substring = true)

    /** The node [matcher] finds (within [within] when given), as drawn: its bounds in the window. */
    private fun shown(matcher: SemanticsMatcher, within: SemanticsMatcher? = null) =
        compose.onAllNodes(if (within == null) matcher else matcher and hasAnyAncestor(within), useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot

    /**
     * Home's departures as drawn: the header's title and place above its transport types, and each line's card
     * with its station and its directions' times beside the line's badge, each with room of its own.
     */
    private fun showsTheDeparturesAroundRathaus() {
        compose.waitShown(u1)
        val header = compose.onNode(hasContentDescription("Departures Rathaus, Musterstadt"), useUnmergedTree = true).fetchSemanticsNode()
        val (title, place) = header.children.take(2).map { it.boundsInRoot }
        listOf(title, place).forEach { assertTrue("$it in ${header.boundsInRoot}", it.width > 0 && header.boundsInRoot.contains(it.center)) }
        assertTrue(place.top >= title.bottom)
        // the U1's card, scrolled into the list's window (the lines come in the order of their departures)
        compose.onNode(u1, useUnmergedTree = true).performScrollTo()
        val card = shown(u1)
        val station = shown(hasText("from Rathaus, Musterstadt"), within = u1)
        val direction = shown(hasText("Flughafen"), within = u1)
        val time = shown(hasText("min", substring = true) or hasText("now"), within = u1)
        // beside the badge (a tenth of the card), not over the card's width
        assertTrue("$station in $card", station.width > 0 && station.left > card.left + card.width / 10)
        listOf(direction, time).forEach { assertTrue("$it in $card", it.width > 0 && it.top >= station.bottom && card.contains(it.center)) }
    }

    /** The user allows the location from home's departures; they show, nearest station first, from the journey planner. */
    @Test
    fun homeAsksForTheLocationAndShowsTheDeparturesAround() {
        askFromHome(PackageManager.PERMISSION_GRANTED)
        showsTheDeparturesAroundRathaus()
    }

    /** The header's U-Bahn button shows the U-Bahn's departures only (U1 at Rathaus); tapped again, all of them. */
    @Test
    fun theTransportTypesButtonsFilterTheDepartures() {
        askFromHome(PackageManager.PERMISSION_GRANTED)
        val otherLine = hasContentDescription("Departure ", substring = true) and !u1
        compose.waitShown(otherLine)
        val uBahn = hasContentDescription("U-Bahn", substring = true) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)
        compose.onNode(uBahn, useUnmergedTree = true).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(otherLine, useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        compose.onNode(u1, useUnmergedTree = true).assertExists()
        compose.onNode(uBahn, useUnmergedTree = true).performClick()
        compose.waitShown(otherLine)
    }

    /** Refused for good, home offers the app's settings; allowed there, the departures show on the way back. */
    @Test
    fun refusedHomeOffersTheSettingsAndReadsThePermissionOnReturn() {
        askFromHome(PackageManager.PERMISSION_DENIED)
        val denied = hasText(compose.activity.getString(R.string.common_permission_denied_description))
        compose.waitShown(denied)
        compose.onNode(hasText(compose.activity.getString(R.string.common_settings)) and hasClickAction() and hasAnySibling(denied))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val settings = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        compose.runOnIdle { shadowOf(compose.activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null) }
        showsTheDeparturesAroundRathaus()
    }
}
