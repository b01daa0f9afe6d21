/*
 * Shows the loading indicator while the address state is Loading and hides it for any other state.
 */
package app.address

import androidx.compose.runtime.State
import app.compose2.LoadingHostState

suspend fun resetOnIdleState(controller: LoadingHostState, uiState: State<AddressResolutionState>) {
    val isLoading = uiState.value is Loading
    if (isLoading) {
        controller.show()
    } else {
        controller.hide()
    }
}
