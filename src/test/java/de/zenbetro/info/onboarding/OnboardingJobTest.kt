/*
 * Walks a first start of the app through the onboarding pages in a Robolectric Compose test. Each
 * page is passed with its primary or secondary button, and the test then checks which page title
 * shows. The class-wide server rule and the host rule set up the app before the Compose rule
 * starts AppActivity. One test ends by reading the kept choices from the app's SharedPreferences
 * and checking the navigation route. The other allows the location, answers the recorded
 * permission request by hand, and checks that the tracking page appears only after that.
 */
package de.zenbetro.info.onboarding

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertTextContains
import de.zenbetro.info.AppActivity
import host.TestHost
import host.component
import host.currentRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first start: the onboarding's three pages, the tracking choice kept, then home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    /**
     * With onboarded = false, and at order 0, the host is ready before the Compose rule at order 1
     * launches AppActivity, so the activity meets that state on its first start.
     */
    @get:Rule(order = 0) val host = TestHost.app(onboarded = false)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<AppActivity>()

    /**
     * The component's provider5 is cast to SharedPreferences, and the consent and completion keys
     * are read from it.
     */
    private fun appPreferences() = component().provider5.get() as SharedPreferences

    /**
     * Asserts the primary button's text before clicking it, so a wrong page fails here. It then
     * moves the main clock 2,000 ms, so anything timed within that span is done before the next
     * check.
     */
    private fun next(text: String) {
        compose.onNodeWithTag("Onboarding.primary").assertTextContains(text)
        compose.onNodeWithTag("Onboarding.primary").performClick()
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
    }

    /** Welcome, location (not now), tracking (allowed): the choice is kept, the onboarding done, home shown. */
    @Test
    fun firstStartGoesThroughTheOnboardingToHome() {
        compose.waitForIdle()
        assertEquals("onboarding", compose.currentRoute())
        compose.onNodeWithText("Welcome", useUnmergedTree = true).assertExists()
        next("Let's go")
        compose.onNodeWithText("Use your location", useUnmergedTree = true).assertExists()
        // The secondary button is clicked directly, so the clock is moved by hand here, as next
        // does.
        compose.onNodeWithTag("Onboarding.secondary").assertTextContains("Not now").performClick()
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
        compose.onNodeWithText("Help us improve", useUnmergedTree = true).assertExists()
        next("Allow")
        // Both reads default to false, so they pass only if true was actually written.
        assertTrue(appPreferences().getBoolean("key_tracking_allowed", false))
        assertTrue(appPreferences().getBoolean("key_onboarding_completed", false))
        // home, with the stand-in's general announcements shown over it on the first start
        assertTrue(compose.currentRoute(), compose.currentRoute() in setOf("home", "dialog/generalAnnouncements"))
    }

    /** Location allowed: the page asks for the location permission, and once it is granted the tracking page follows. */
    @Test
    fun allowingTheLocationAsksForThePermissionThenGoesOn() {
        compose.waitForIdle()
        next("Let's go")
        next("Allow")
        // Robolectric records the activity's last permission request and shows no system dialog,
        // so its code and permissions are answered by hand below.
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        // Until a result comes back, the tracking page must not show.
        compose.onNodeWithText("Help us improve", useUnmergedTree = true).assertDoesNotExist()
        // Granting on the application shadow first means a later permission check after the
        // callback also sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
        compose.onNodeWithText("Help us improve", useUnmergedTree = true).assertExists()
    }
}
