/*
 * Shows a snackbar for a failed announcements subscription and suspends until it is dismissed or
 * acted on. A non-offline error gets a generic message with no action. An offline error gets a
 * no-internet message whose action, on API 29 and later, opens the internet connectivity settings
 * panel through the supplied launcher.
 */
package announcements.overview.relevantforyou

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import de.eos.uptrade.android.fahrinfo.hamburg.R
import errors.OfflineError
import resources.localizedString

suspend fun SubscriptionErrorEffect(
    state: AnnouncementsUiState,
    context: Context,
    snackbarHostState: SnackbarHostState,
    settingsLauncher: ManagedActivityResultLauncher<Intent, *>,
) {
    // state must be an AnnouncementsErrorState; any other state throws a ClassCastException here.
    if ((state as AnnouncementsErrorState).error !is OfflineError) {
        val string = localizedString(R.string.announcements_error_generic, context)
        snackbarHostState.showSnackbar(string)
        return
    }
    val string2 = localizedString(R.string.error_no_internet_connection_action, context)
    // The connectivity settings panel is only available from API 29 on
    val actionLabel = if (Build.VERSION.SDK_INT >= 29) string2 else null
    val string3 = localizedString(R.string.announcements_error_no_internet, context)
    val result = snackbarHostState.showSnackbar(string3, actionLabel)
    if (result == SnackbarResult.ActionPerformed) {
        if (Build.VERSION.SDK_INT >= 29) {
            val intent = Intent("android.settings.panel.action.INTERNET_CONNECTIVITY")
            settingsLauncher.launch(intent)
        }
    }
}
