package app.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Raises [state] and [visibleState], runs [action], then lowers [state] again after 500 ms.
 */
suspend fun flagResetEffect(
    state: MutableState<Boolean>,
    action: () -> Unit,
    visibleState: MutableState<Boolean>,
) {
    // Both flags are raised before the action runs; only state is lowered afterwards, visibleState
    // stays true.
    state.value = true
    visibleState.value = true
    action()
    // Holds state true for 500 ms after the action returns.
    delay(500)
    state.value = false
}
