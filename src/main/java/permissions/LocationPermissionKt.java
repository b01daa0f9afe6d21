/*
 * Starts a request for both fine and coarse location permissions through a Compose activity-result
 * launcher, asking for the two together in a single launch.
 */
package permissions;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocationPermissionKt {
    public static final void launchLocationPermissions(ManagedActivityResultLauncher<String[], ?> $this$launchLocationPermissions) {
        Intrinsics.checkNotNullParameter($this$launchLocationPermissions, "<this>");
        $this$launchLocationPermissions.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    }
}
