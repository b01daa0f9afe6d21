package routesearch

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.permission.PermissionSettings
import resources.ResourceStrings

internal suspend fun PermissionSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>
) {
    val message = ResourceStrings.getString(R.string.common_permission_denied_description, context)
    val settings = ResourceStrings.getString(R.string.common_settings, context)

    // Suspends until the snackbar is dismissed or its action is tapped.
    val result = snackbarHostState.showSnackbar(
        message = message,
        actionLabel = settings,
    )
    // Only tapping the settings action opens the system settings; a plain dismissal does nothing.
    when (result) {
        SnackbarResult.Dismissed -> Unit
        SnackbarResult.ActionPerformed -> PermissionSettings.openSettings(launcher, context)
    }
}
