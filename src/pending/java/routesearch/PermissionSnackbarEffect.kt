/*
 * Shows a snackbar saying a permission was denied, with a settings action, and suspends until the
 * snackbar is dismissed or its action is tapped. Only a tap on the action opens the app settings
 * through the given launcher.
 */
package routesearch

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.permission.PermissionSettings

internal suspend fun PermissionSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>
) {
    val message = context.getString(R.string.common_permission_denied_description)
    val settings = context.getString(R.string.common_settings)

    val result = snackbarHostState.showSnackbar(
        message = message,
        actionLabel = settings,
    )
    // A dismissed snackbar ends the effect with nothing else done.
    when (result) {
        SnackbarResult.Dismissed -> Unit
        SnackbarResult.ActionPerformed -> PermissionSettings.openAppSettings(launcher, context)
    }
}
