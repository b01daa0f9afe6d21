/*
 * Shows the message as a snackbar without an action, suspending until showSnackbar returns.
 */
package notifications.disturbance

private class SnackbarNotifier(
    private val snackbarHostState: androidx.compose.material.SnackbarHostState,
    private val message: String
) {
  suspend operator fun invoke() {
    snackbarHostState.showSnackbar(message)
  }
}
