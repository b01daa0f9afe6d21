/*
 * Shows a permission-denied snackbar with a settings action and suspends until it closes. Only if
 * the user taps the action does it call PermissionSettings.openAppSettings with the launcher and
 * context.
 */
package app.map.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import app.permission.PermissionSettings
import de.eos.uptrade.android.fahrinfo.hamburg.R

class PermissionDeniedSnackbarJob(private val snackbarHostState: SnackbarHostState, private val context: Context, private val settingsLauncher: ManagedActivityResultLauncher<*, ActivityResult>) {
    suspend fun run() {
        val result = snackbarHostState.showSnackbar(message = context.getString(R.string.common_permission_denied_description), actionLabel = context.getString(R.string.common_settings))
        // Dismissal without tapping the action, including a timeout, does nothing.
        when (result) {
            SnackbarResult.ActionPerformed -> PermissionSettings.openAppSettings(settingsLauncher, context)
            else -> Unit
        }
    }
}
