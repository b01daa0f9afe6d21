/*
 * Checks that coarse location alone counts as location permission. With nothing granted,
 * hasLocationPermission and permissionFlow's value are both false. After Robolectric's shadow
 * application grants ACCESS_COARSE_LOCATION, the method reads true.
 */
package location

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location permission as the map and the departures read it: fine or coarse is enough. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionCheckerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun coarseLocationAloneCounts() {
        val checker: LocationPermissions = PermissionChecker(app)
        assertFalse(checker.hasLocationPermission())
        assertFalse(checker.permissionFlow.value)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

        assertTrue(checker.hasLocationPermission())
        // The flow is asserted on a checker built after the grant; the first checker's flow value
        // is not checked again.
        assertTrue(PermissionChecker(app).permissionFlow.value)
    }
}
