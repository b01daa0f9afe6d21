/*
 * Drives the app's activity under Robolectric. It searches for Marktplatz, opens its board and,
 * once a departure card shows, finds the MapView in the view tree. It checks the camera against
 * the station and the point given to the located rule, then clicks the map's unlabelled location
 * button. It checks the permission request, grants it and hands the result to the activity. It
 * then steps the main looper until the map takes in that point.
 */
package station

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import de.zenbetro.info.AppActivity
import host.TestHost
import host.waitShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The map of a station's departure board (the Mapbox stand-in) and its location button. */
@RunWith(RobolectricTestRunner::class)
class StationMapJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    /**
     * A rule with a lower order wraps those with higher ones, so the host and location rules are
     * set up before the compose rule at order 3 launches AppActivity.
     */
    @get:Rule(order = 0) val host = TestHost.app()
    /** At Rathaus (the stand-in's data set), the app not yet allowed to read the location. */
    @get:Rule(order = 2) val located = TestHost.located(51.9964, 9.01168, granted = false)
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    /**
     * Searches depth first, the view itself before its children in order, and gives the first
     * MapView met, or null if there is none.
     */
    private fun mapView(view: View): MapView? =
        view as? MapView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { mapView(group.getChildAt(it)) } }

    /** Whether [map] shows the point at [lat], [lon]. */
    private fun shows(map: MapView, lat: Double, lon: Double) =
        map.getMapboxMap().pixelForCoordinate(Point.fromLngLat(lon, lat)).let { it.x in 0.0..map.width.toDouble() && it.y in 0.0..map.height.toDouble() }

    /** The map shows the station; its location button asks for the location, and allowed, the map takes in the user's place too. */
    @Test
    fun theBoardsMapShowsTheStationAndTheUserOnceAllowed() {
        compose.onNodeWithTag("DepartureScreen.Search", useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasSetTextAction()).performTextInput("Markt")
        compose.waitShown(hasText("Marktplatz"))
        // hasText matches whole texts, so the field holding the typed "Markt" is left out; the
        // first clickable match is taken.
        compose.onAllNodes(hasText("Marktplatz") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitShown(hasTestTag("SingleDeparture.card"))
        val map = mapView(compose.activity.window.decorView)!!
        val station = map.getMapboxMap().cameraState.center!!
        // A tolerance of 0.001 degrees of latitude is about 111 m.
        assertEquals(51.9919, station.latitude(), 0.001)
        assertFalse(shows(map, 51.9964, 9.01168))
        // the map's location button: the one button with neither text nor description
        val labelled = SemanticsMatcher("labelled") { it.config.contains(SemanticsProperties.Text) || it.config.contains(SemanticsProperties.ContentDescription) }
        // On the unmerged tree a button's text may sit on a child node;
        // !hasAnyDescendant(labelled) leaves out such buttons too.
        val locationButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasClickAction() and !labelled and !hasAnyDescendant(labelled)
        compose.onNode(locationButton, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // Granting in the shadow application makes later permission checks pass but calls no
        // result callback, so the result is delivered by hand below.
        shadowOf(compose.activity.application).grantPermissions(*request.requestedPermissions)
        compose.runOnIdle {
            @Suppress("DEPRECATION")
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        }
        // Each poll moves the main looper's clock on by 200 ms so queued map work runs. The wait
        // ends once the located point lies within the map's bounds, or fails after 40 s.
        compose.waitUntil(40_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); shows(map, 51.9964, 9.01168) }
        assertTrue(shows(map, station.latitude(), station.longitude()))
    }
}
