/*
 * Reacts to one observed save state. The loading holder is shown only for ErrorState and hidden
 * otherwise. IdleState then shows a save-error snackbar chosen by launch type, SuccessState passes
 * the saved line to onResult, and LoadingState shows a no-internet snackbar whose action opens the
 * connectivity panel. Being suspend, it waits for each snackbar to close.
 */
package lantatro.stationselection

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
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import alarm.loading.EmptyState
import alarm.loading.ErrorState
import alarm.loading.IdleState
import alarm.loading.LaunchState
import alarm.loading.LoadingState
import alarm.loading.SuccessState
import app.alarm3.ArgumentKind
import app.compose2.LoadingHostState
import app.parcel.Line

/**
 * Reacts to a change of the save state: toggles the loading holder and shows
 * the matching snackbar or forwards the saved line.
 */
suspend fun SaveErrorEffect(
    holder: LoadingHostState,
    viewModel: LantaTroViewModel,
    snackbarState: SnackbarHostState,
    context: Context,
    settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onResult: (Line) -> Unit,
    connectionState: State<LaunchState>
) {
    when {
        connectionState.value is ErrorState -> holder.show()
        else -> holder.hide()
    }

    // Read once, so the checks below see the same state even if it changes while a snackbar is up.
    val value = connectionState.value
    // ErrorState and EmptyState only toggle the holder and show nothing.
    if (value is ErrorState || value is EmptyState) return
    if (value is IdleState) {

        // Used as an expression without else, so every ArgumentKind needs a branch here; for
        // example, EDIT gives the general try-again text.
        val errorStringRes = when (viewModel.launchType) {
            ArgumentKind.ADD,
            ArgumentKind.ONBOARDING -> R.string.disturbance_alarm_create_error

            ArgumentKind.EDIT -> R.string.error_general_try_again
        }
        snackbarState.showSnackbar(
            message = context.getString(errorStringRes)
        )
        return
    }
    // Every other non-loading state ends here, and only SuccessState triggers a callback.
    if (value !is LoadingState) {
        if (value is SuccessState) {
            onResult(value.line)
        }
        return
    }

    // The connectivity settings panel only exists from Android 10 on
    val actionRes = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> R.string.error_no_internet_connection_action
        else -> null
    }
    // This suspends until the snackbar is dismissed or its action is tapped, and reports which one
    // happened.
    val result = snackbarState.showSnackbar(
        message = context.getString(R.string.error_save_disturbance_alarm_no_internet),
        actionLabel = actionRes?.let { context.getString(it) }
    )

    // The SDK check is repeated so the panel intent is launched only where the action label was
    // offered.
    when {
        result == SnackbarResult.ActionPerformed
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
            settingsLauncher.launch(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
    }
}
