package location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppActivity
import host.TestHost
import host.waitShown
import org.junit.Assert.assertEquals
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

    private fun showsTheDeparturesAroundRathaus() {
        compose.waitShown(hasContentDescription("Departure U 1 from Rathaus", substring = true))
        compose.onNode(hasContentDescription("Departures Rathaus, Musterstadt"), useUnmergedTree = true).assertExists()
    }

    /** The user allows the location from home's departures; they show, nearest station first, from the journey planner. */
    @Test
    fun homeAsksForTheLocationAndShowsTheDeparturesAround() {
        askFromHome(PackageManager.PERMISSION_GRANTED)
        showsTheDeparturesAroundRathaus()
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
