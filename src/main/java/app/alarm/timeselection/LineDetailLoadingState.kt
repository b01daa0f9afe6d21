/*
 * Runs as a coroutine's suspend block: it shows the notification-permission message in a snackbar
 * with an open-settings action. It then waits for the snackbar's result before going on.
 */
package app.alarm.timeselection

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import app.permission.PermissionSettings
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope

class LineDetailLoadingState(
    val model: SnackbarHostState,
    val location: Context,
    val controller: ManagedActivityResultLauncher<*, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(state: CoroutineScope) {
        val result = model.showSnackbar(
            location.getString(R.string.common_toast_notification_permission_disturbance_message),
            location.getString(R.string.common_action_open_settings)
        )
        // Only a tap on the action opens the app settings. A dismissal or timeout ends the block
        // with nothing done.
        when (result) {
            SnackbarResult.ActionPerformed -> {
                PermissionSettings.openAppSettings(controller, location)
            }
            else -> Unit
        }
    }
}
