package location

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's location permission (fine or coarse). [permissionFlow] holds the last checked answer;
 * whoever learns that it may have changed (a permission or settings result) sets it again from
 * [hasLocationPermission], so that screens collecting it follow.
 */
interface LocationPermissions {
    val permissionFlow: MutableStateFlow<Boolean>

    fun hasLocationPermission(): Boolean
}
