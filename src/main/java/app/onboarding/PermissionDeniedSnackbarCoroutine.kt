/*
 * Runs as a coroutine body that tells the user a permission was denied and offers a way to the app
 * settings. It shows a snackbar with localized text from the context, and it opens the settings
 * through the given launcher only if the user taps the snackbar's action.
 */
package app.onboarding

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

import app.permission.PermissionSettings

import de.eos.uptrade.android.fahrinfo.hamburg.R

import kotlinx.coroutines.CoroutineScope


class PermissionDeniedSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val localContext: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the snackbar is dismissed or its action is taken.
        val result = snackbarHostState.showSnackbar(
            message = localContext.getString(R.string.common_permission_denied_description),
            actionLabel = localContext.getString(R.string.common_settings)
        )
        if (result == SnackbarResult.ActionPerformed) {
            PermissionSettings.openAppSettings(permissionLauncher, localContext)
        }
    }
}
