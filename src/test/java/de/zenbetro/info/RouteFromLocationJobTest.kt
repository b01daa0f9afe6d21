package de.zenbetro.info

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.geocode.AddressResolver
import de.eos.uptrade.android.fahrinfo.hamburg.R
import host.TestHost
import host.component
import host.currentRoute
import host.pickPlace
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Route planning from where the device is (route/search's current location). */
@RunWith(RobolectricTestRunner::class)
class RouteFromLocationJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    /** At Rathaus (the stand-in's data set). */
    @get:Rule(order = 2) val located = TestHost.located(51.9964, 9.01168)
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    /** The route search starts where the device is: its place is the start, and a destination picked searches from it. */
    @Test
    fun theRouteStartsAtTheDevicesLocation() {
        compose.waitForIdle()
        compose.onNodeWithText(compose.activity.getString(R.string.home_search_hint)).performSemanticsAction(SemanticsActions.OnClick)
        val start = hasContentDescription(compose.activity.getString(R.string.a11y_start_input)) and hasText("Rathaus", substring = true)
        compose.waitUntil(20_000) { compose.onAllNodes(start, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.pickPlace("Flughafen")
        compose.waitUntil(10_000) { compose.currentRoute() == "route/result" }
        compose.waitUntil(20_000) { compose.onAllNodes(hasTestTag("Schedule.semantics")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A geocoder that answers with an error leaves the place to the stations: the start is still where the device is. */
    @Test
    fun aFailingGeocoderStillGivesTheStart() {
        shadowOf((component().provider29.get() as AddressResolver).geocoder).setErrorMessage("Service not available")
        theRouteStartsAtTheDevicesLocation()
    }
}
