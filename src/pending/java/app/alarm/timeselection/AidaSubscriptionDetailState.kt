/*
 * When called, it starts one snackbar coroutine in the held scope and returns at once, without
 * waiting for the snackbar. The kind picks which of eight suspend blocks to run, and every one
 * gets the same snackbar host, context and launcher. Kind 0 runs LineDetailLoadingState.
 */
package app.alarm.timeselection

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import app.bookmark.reminder.ShowNotificationSettingsSnackbar
import app.favorites.FavoritePermissionSnackbar
import app.home.dashboard.HomePermissionSnackbar
import app.map.ui.PermissionDeniedSnackbarJob
import favorites.setplace.PermissionDeniedSnackbar
import routesearch.PermissionSnackbarEffect
import app.snackbar.OpenSettingsSnackbar
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AidaSubscriptionDetailState(
    val primary: CoroutineScope,
    val scope: SnackbarHostState,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val kind: Int
) : Lambda<Any>(0), () -> Any {

    /**
     * Gives back Unit to fit the () -> Any type. The Job from launch is dropped, so callers can't
     * cancel or join the snackbar.
     */
    override fun invoke(): Any {
        launchSnackbar()
        return Unit
    }

    fun launchSnackbar() {
        // Kinds 0 to 6 each pick their own block. Any other number, negative or 7 and up, falls
        // through to PermissionDeniedSnackbarJob.
        when (kind) {
            0 -> primary.launch(block = LineDetailLoadingState(scope, context, launcher))
            1 -> primary.launch(block = FavoritePermissionSnackbar(scope, context, launcher))
            2 -> primary.launch(block = HomePermissionSnackbar(scope, context, launcher))
            3 -> primary.launch(block = OpenSettingsSnackbar(scope, context, launcher))
            4 -> primary.launch(block = PermissionSnackbarEffect(scope, context, launcher))
            5 -> primary.launch(block = PermissionDeniedSnackbar(scope, context, launcher))
            6 -> primary.launch(block = ShowNotificationSettingsSnackbar(scope, context, launcher))
            else -> primary.launch(block = PermissionDeniedSnackbarJob(scope, context, launcher))
        }
    }
}
