/*
 * Maps the current save state to UI feedback: it toggles a loading overlay, then shows an error
 * snackbar or reports a finished save through onSaved. Showing a snackbar suspends the call until
 * the snackbar is dismissed or its action is pressed.
 */
package app.alarm.timeselection

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.State
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import app.compose2.LoadingHostState
import app.mode.LantaTroMode
import app.model.DisturbanceAlarm
import strings.resourceString as resolveString
import app.save.SaveState

internal suspend fun LantaTroEffect(
  loadingHostState: LoadingHostState,
  viewModel: LantaTroViewModel,
  snackbarHostState: SnackbarHostState,
  context: Context,
  launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  onSaved: (DisturbanceAlarm, LantaTroMode) -> Unit,
  saveState: State<SaveState>,
) {
  // The overlay is visible only while the state is Saving. Every other state hides it, including
  // Error and Saved.
  if (saveState.value is SaveState.Saving) {
    loadingHostState.show()
  } else {
    loadingHostState.hide()
  }
  when (val state = saveState.value) {
    is SaveState.Saving, is SaveState.Idle -> Unit
    is SaveState.Error -> {
      // Edit mode gets a generic try-again message, while add and onboarding modes get a message
      // about failing to create the alarm.
      val messageRes = when (viewModel.launchType) {
        LantaTroMode.EDIT -> R.string.error_general_try_again
        LantaTroMode.ADD, LantaTroMode.ONBOARDING -> R.string.disturbance_alarm_create_error
      }
      snackbarHostState.showSnackbar(resolveString(messageRes, context))
    }
    is SaveState.NoInternet -> {
      val actionText = resolveString(R.string.error_no_internet_connection_action, context)
      // The connectivity settings panel only exists from API 29 on.
      val actionLabel = if (Build.VERSION.SDK_INT >= 29) actionText else null
      val result = snackbarHostState.showSnackbar(
        resolveString(R.string.error_save_disturbance_alarm_no_internet, context),
        actionLabel,
      )
      when (result) {
        SnackbarResult.ActionPerformed -> if (Build.VERSION.SDK_INT >= 29) {
          // Opens the system internet connectivity panel through the caller's launcher, which
          // receives the result.
          launcher.launch(Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"))
        }
        else -> Unit
      }
    }
    is SaveState.Saved -> onSaved(state.alarm, state.mode)
    else -> Unit
  }
}
