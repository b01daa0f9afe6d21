package location

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableStateFlow
import permission.PermissionResultHandler

/**
 * The app's location permission (fine or coarse). [permissionFlow] holds the last checked answer;
 * whoever learns that it may have changed (a permission or settings result) sets it again from
 * [hasLocationPermission], so that screens collecting it follow.
 */
interface LocationPermissions {
    val permissionFlow: MutableStateFlow<Boolean>

    fun hasLocationPermission(): Boolean

    /**
     * The launcher that asks for fine and coarse location (launchLocationPermissions). A grant of
     * either, or a refusal the system may still explain, goes on as a grant; otherwise the user
     * refused for good and [onLocationAccessDenied] offers the settings.
     */
    @Composable
    fun registerForLocationPermission(
        onLocationAccessGranted: () -> Unit,
        onLocationAccessDenied: () -> Unit,
    ): ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> {
        val handler = PermissionResultHandler(1, LocalContext.current.findActivity(), onLocationAccessDenied) {
            onLocationAccessGranted()
        }
        return rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionFlow.value = hasLocationPermission()
            handler(it)
        }
    }

    /** The launcher of the system dialog that turns the location service on (launchPendingIntent). */
    @Composable
    fun registerForLocationPermissionService(
        onServiceGranted: (() -> Unit)?,
    ): ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult> =
        rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == Activity.RESULT_OK) onServiceGranted?.invoke()
        }

    /** The launcher of the app's settings page (openAppSettings): back from it, the permission is read again. */
    @Composable
    fun registerForLocationPermissionSettings(
        checkForPermissionsAgain: (() -> Unit)?,
    ): ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            permissionFlow.value = hasLocationPermission()
            checkForPermissionsAgain?.invoke()
        }
}

/** The activity that hosts [this] context, if there is one. */
internal fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
