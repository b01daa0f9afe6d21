/*
 * Suspending job that shows a snackbar with the permission-denied text and a settings action, and
 * opens the app settings through the given launcher only when that action is tapped.
 */
package favorites.setplace

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import app.permission.PermissionSettings
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope

class PermissionDeniedSnackbar(
    private val snackbarState: SnackbarHostState,
    private val context: Context,
    private val settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed or its action is pressed, so this
        // job stays active while the snackbar is visible.
        val snackBarResult =
            snackbarState.showSnackbar(
                context.getString(
                    R.string.common_permission_denied_description,
                ),
                context.getString(R.string.common_settings),
            )

        // Any other result, such as a dismissal, ends the job with no further action.
        if (snackBarResult == SnackbarResult.ActionPerformed) {
            PermissionSettings.openAppSettings(settingsLauncher, context)
        }
    }
}
