/*
 * Shows a snackbar with an action and, only when the user takes that action, opens the system
 * internet connectivity panel.
 */
package notifications.disturbance

import android.content.Intent
import android.os.Build

private class ConnectivitySettingsLauncher(
    private val snackbarHostState: androidx.compose.material.SnackbarHostState,
    private val message: String,
    private val actionLabel: String,
    private val permissionChecker: ConnectivityPermissionChecker,
    private val launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, *>
) {
  suspend operator fun invoke() {
    val result = snackbarHostState.showSnackbar(message, actionLabel)
    if (result != androidx.compose.material.SnackbarResult.ActionPerformed) return
    // That settings panel action exists from API 29, so older devices stop here, as does a false
    // checker result.
    if (!permissionChecker.hasAlarmsPaused() || Build.VERSION.SDK_INT < 29) return
    val intent = Intent("android.settings.panel.action.INTERNET_CONNECTIVITY")
    launcher.launch(intent)
  }
}
