package announcements.overview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import errors.OfflineError
import de.eos.uptrade.android.fahrinfo.hamburg.R
import strings.resourceString as getLocalizedString

/**
 * Displays an error snackbar for the given [uiState]. If the error was caused by a missing internet connection, the
 * snackbar offers an action that opens the internet connectivity panel of the system settings.
 *
 * @param uiState The [AnnouncementsStateType] to be rendered.
 * @param context A [Context] used to fetch localized strings.
 * @param snackbarHostState The [SnackbarHostState] used to display the snackbar.
 * @param launcher The [ManagedActivityResultLauncher] used to launch the internet connectivity panel of the system
 * settings.
 */
suspend fun ErrorSnackbarEffect(
  uiState: AnnouncementsStateType,
  context: Context,
  snackbarHostState: SnackbarHostState,
  launcher: ManagedActivityResultLauncher<Intent, *>
) {
  // The cast throws a ClassCastException for any other state, so this must only be called with an
  // error that still carries data.
  if ((uiState as FailedWithData).throwable is OfflineError) {
    val actionLabel = getLocalizedString(R.string.error_no_internet_connection_action, context)
      .takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q }
    val result = snackbarHostState.showSnackbar(
      message = getLocalizedString(R.string.announcements_error_no_internet, context),
      actionLabel = actionLabel
    )
    when (result) {
      // The action label is null below Android Q, so no action can be performed there; the check
      // is repeated because Settings.Panel only exists from Q on.
      SnackbarResult.ActionPerformed -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        launcher.launch(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
      }
      else -> Unit
    }
  } else {
    // Any error other than OfflineError gets a plain message without an action.
    snackbarHostState.showSnackbar(
      message = getLocalizedString(R.string.announcements_error_generic, context)
    )
  }
}
