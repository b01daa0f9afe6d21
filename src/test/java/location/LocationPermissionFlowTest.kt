/*
 * Registers the location permission request from inside a composition through
 * LocationPermissionViewModel, launches it with launchLocationPermissions, and simulates the
 * system dialog by granting permissions on the shadow application and passing the answer to the
 * activity's onRequestPermissionsResult. Each test must call register before answer, because the
 * launcher only exists once the composition has run. The grant and deny callbacks append to
 * events, and PermissionChecker.permissionFlow is read afterwards to check the recorded state.
 */
package location

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import de.zenbetro.info.repositories.repository.location.LocationPermissionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permissions.LocationPermissionKt

/**
 * The location permission request as the home and favourite screens register it (through
 * LocationPermissionViewModel) and launch it (launchLocationPermissions).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationPermissionFlowTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Records which callback ran, in order; every test expects exactly one entry.
     */
    private val events = mutableListOf<String>()
    private lateinit var checker: PermissionChecker
    private lateinit var launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>

    private fun register() {
        checker = PermissionChecker(compose.activity)
        val viewModel = LocationPermissionViewModel(checker)
        // The launcher is assigned during composition, so the waitForIdle that follows is needed
        // before the lateinit property is read.
        compose.setContent {
            launcher = viewModel.registerForLocationPermission({ events += "granted" }, { events += "denied" })
        }
        compose.waitForIdle()
    }

    /** The user answers the system dialog; the activity hands the answer to the launcher. */
    private fun answer(vararg grants: Int) {
        compose.runOnIdle { LocationPermissionKt.launchLocationPermissions(launcher) }
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // grants is matched by index to the order asserted above (fine, then coarse). Only granted
        // entries are granted on the shadow application, so (DENIED, GRANTED) grants coarse alone,
        // and that is what the checker reads.
        grants.forEachIndexed { i, g -> if (g == PackageManager.PERMISSION_GRANTED) shadowOf(compose.activity.application).grantPermissions(request.requestedPermissions[i]) }
        compose.runOnIdle {
            @Suppress("DEPRECATION")
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants)
        }
    }

    @Test
    fun coarseLocationGrantedGoesOnAndUpdatesThePermissionFlow() {
        register()
        assertFalse(checker.permissionFlow.value)
        // Coarse alone is enough here: the grant callback runs and permissionFlow becomes true.
        answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("granted"), events)
        assertTrue(checker.permissionFlow.value)
    }

    @Test
    fun refusedWithoutRationaleIsDenied() {
        register()
        answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("denied"), events)
        assertFalse(checker.permissionFlow.value)
    }

    @Test
    fun refusedWhileTheSystemCanStillExplainGoesOn() {
        register()
        val packageManager = shadowOf(compose.activity.packageManager)
        // While both permissions still report a rationale, a double refusal runs the grant
        // callback, yet permissionFlow stays false.
        packageManager.setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        packageManager.setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true)
        answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("granted"), events)
        assertFalse(checker.permissionFlow.value)
    }
}
