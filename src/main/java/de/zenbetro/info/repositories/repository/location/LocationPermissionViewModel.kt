/*
 * Exposes location-permission checks and Compose registration hooks to screens by delegating every
 * call to one LocationPermissions instance. The instance is handed in, and the view model keeps no
 * state of its own.
 */
package de.zenbetro.info.repositories.repository.location

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import location.LocationPermissions

class LocationPermissionViewModel(
    private val locationPermission: LocationPermissions,
) : ViewModel() {

    /** The last checked answer, for screens that follow a grant or refusal. */
    val permissionGranted: StateFlow<Boolean> get() = locationPermission.permissionFlow

    fun hasLocationPermission(): Boolean = locationPermission.hasLocationPermission()

    @Composable
    fun registerForLocationPermission(
        onLocationAccessGranted: () -> Unit,
        onLocationAccessDenied: () -> Unit,
    ) = locationPermission.registerForLocationPermission(
        onLocationAccessGranted,
        onLocationAccessDenied,
    )

    @Composable
    fun registerForLocationPermissionService(
        onServiceGranted: (() -> Unit)? = null,
    ) = locationPermission.registerForLocationPermissionService(
        onServiceGranted = onServiceGranted,
    )

    /**
     * The callback is optional and is forwarded as null when omitted.
     */
    @Composable
    fun registerForLocationPermissionSettings(
        checkForPermissionsAgain: (() -> Unit)? = null,
    ) = locationPermission.registerForLocationPermissionSettings(
        checkForPermissionsAgain = checkForPermissionsAgain,
    )
}
