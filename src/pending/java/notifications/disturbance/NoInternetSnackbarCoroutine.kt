/*
 * Shows a snackbar for a failed alarms action. It ignores other error types. On a no-internet
 * failure it can open the system connectivity panel, and on any other failure it shows a general
 * message.
 */
package notifications.disturbance

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import app.strings.toText
import de.eos.uptrade.android.fahrinfo.hamburg.R

private suspend fun showAlarmsErrorSnackbar(
    error: ClickBase,
    ctx: Context,
    snackbarHostState: SnackbarHostState,
    settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // Any other ClickBase returns without showing a snackbar. The shadowing name holds the
    // narrowed type.
    val error = (error as? AlarmsError) ?: return
    if (error.noInternet) {
        val actionLabelNoInternetConnectionAction = R.string.error_no_internet_connection_action.toText(ctx)
        // Settings.Panel needs API 29. On older devices the label is null, so the snackbar has no
        // action button.
        val openSettingsAction = if (Build.VERSION.SDK_INT >= 29) {
            actionLabelNoInternetConnectionAction
        } else {
            null
        }
        // showSnackbar suspends until the snackbar is dismissed or its action is tapped.
        when (
            snackbarHostState.showSnackbar(
                R.string.error_loading_data_no_internet.toText(ctx),
                openSettingsAction,
            )
        ) {
            // The version check is repeated so the panel intent is only built where it exists.
            SnackbarResult.ActionPerformed -> if (Build.VERSION.SDK_INT >= 29) {
                settingsLauncher.launch(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
            }

            else -> Unit
        }
    } else {
        // There is no action here, so the result is not needed.
        snackbarHostState.showSnackbar(R.string.error_general.toText(ctx))
    }
}
