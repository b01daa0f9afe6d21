/*
 * Shows a snackbar for a failed route load, based on the current LoadState. Loading and retry
 * states show nothing, and errors not raised by the user are ignored. A general error gets a plain
 * message. A no-internet error on Android 10 or later offers an action that opens the system
 * connectivity panel through the given launcher, while older versions show only the message.
 */
package app.route.detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.State
import de.eos.uptrade.android.fahrinfo.hamburg.R

internal suspend fun showErrorSnackbar(
    context: Context,
    snackbarHostState: SnackbarHostState,
    settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    connectionState: State<LoadState>
) {
    when (val state = connectionState.value) {
        is LoadingState -> return
        is RetryState -> return
        is LoadErrorState -> {
            if (!state.fromUser) return
            if (!state.noInternet) {
                snackbarHostState.showSnackbar(context.getString(R.string.error_general))
                return
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                snackbarHostState.showSnackbar(context.getString(R.string.error_general_action_no_internet))
            } else {
                // showSnackbar suspends until the snackbar is dismissed or its action is tapped,
                // so the panel opens only after the user chooses.
                val result = snackbarHostState.showSnackbar(
                    context.getString(R.string.error_general_action_no_internet),
                    context.getString(R.string.error_no_internet_connection_action)
                )
                if (result == SnackbarResult.ActionPerformed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    settingsLauncher.launch(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                }
            }
        }
    }
}
