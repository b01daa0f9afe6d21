/*
 * Shows an error snackbar for a failed load, run as a suspending lambda in a coroutine. It casts
 * settings to ErrorState. Without the noInternet flag it shows the general message and returns.
 * Otherwise it shows the no-internet message, with an action that opens the connectivity panel on
 * API 29 and above. handleResult launches that panel when the action is tapped.
 */
package app.disturbance2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope

class ShowConnectivitySnackbar(
    val settings: AnnouncementReason,
    val context: Context,
    val snackbarHostState: SnackbarHostState,
    val settingsLauncher: ManagedActivityResultLauncher<Intent, *>,
) : suspend (CoroutineScope) -> Unit {

    private fun handleResult(result: SnackbarResult) {
        when (result) {
            SnackbarResult.ActionPerformed -> {
                // The API level is checked again here as well: below 29 no action label is shown,
                // and the panel intent constant needs API 29.
                if (Build.VERSION.SDK_INT >= 29) {
                    val settingsIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                    this.settingsLauncher.launch(settingsIntent)
                }
            }
            SnackbarResult.Dismissed -> {
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (!(this.settings as ErrorState).noInternet) {
            val message = this.context.getString(R.string.error_general)
            this.snackbarHostState.showSnackbar(message)
            return
        }
        val action = this.context.getString(R.string.error_no_internet_connection_action)
        // The settings panel only exists from Android 10 on
        val actionLabel = if (Build.VERSION.SDK_INT >= 29) {
            action
        } else {
            null
        }
        val message = this.context.getString(R.string.error_loading_data_no_internet)
        val result = this.snackbarHostState.showSnackbar(message, actionLabel)
        handleResult(result)
    }
}
