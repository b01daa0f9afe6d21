/*
 * Builds callbacks for permission-request results, chosen by kind. Kind 0 takes one Boolean for
 * the notification permission, and any other kind takes a map of results for location permissions.
 * Each callback calls onPermissionGranted with the grant flag or calls onPermissionDenied.
 */
package permission

import android.Manifest
import android.app.Activity
import android.os.Build

internal fun PermissionResultHandler(kind: Int = 0, activity: Activity?, onPermissionDenied: () -> Unit, onPermissionGranted: (Boolean) -> Unit): (Any?) -> Unit {
    return when (kind) {
        0 -> { result: Any? ->
            val granted = result as Boolean
                // Rationale is only checked on API 33 and above, where POST_NOTIFICATIONS exists,
                // and a null activity counts as no rationale, so on older devices a refusal always
                // reaches onPermissionDenied.
                val showRationale = Build.VERSION.SDK_INT >= 33 &&
                    activity?.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) == true
                if (granted || showRationale) {
                    onPermissionGranted(granted)
                } else {
                    onPermissionDenied()
                }
            }

        else -> { result: Any? ->
            val map = result as Map<*, *>
                // One granted entry is enough, and an empty map counts as not granted.
                val anyGranted = map.values.any { it as Boolean }
                val fineRationale = activity?.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) == true
                val coarseRationale = activity?.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) == true
                // Without a grant, the caller still gets onPermissionGranted(false) when both location
                // rationales can be shown; otherwise it is treated as denied.
                if (anyGranted || (fineRationale && coarseRationale)) {
                    onPermissionGranted(anyGranted)
                } else {
                    onPermissionDenied()
                }
            }
    }
}
