/*
 * Shows a snackbar with an action and, only if the action is taken, deletes the subscription held
 * by the indistinguishable action.
 */
package notifications.disturbance

import androidx.lifecycle.viewModelScope
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import kotlinx.coroutines.launch
import app.util.exceptionHandler

private class SnackbarActionHandler(
    private val snackbarHostState: androidx.compose.material.SnackbarHostState,
    private val message: String,
    private val actionLabel: String,
    private val viewModel: LantaTroTabViewModel,
    private val actionHandler: LantaTroAction2
) {
  suspend operator fun invoke() {
    val result = snackbarHostState.showSnackbar(message, actionLabel)
    if (result != androidx.compose.material.SnackbarResult.ActionPerformed) return
    // The cast throws ClassCastException for any other action type.
    val alarm = (actionHandler as IndistinguishableAction).lantaTro
    // Deletion runs in the view model's scope, independent of the coroutine that showed the
    // snackbar, and failures go to showError.
    viewModel.viewModelScope.launch(viewModel.exceptionHandler { viewModel.showError(it) }) {
      viewModel.delete(alarm)
    }
  }
}
