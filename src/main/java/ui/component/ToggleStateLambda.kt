package ui.component

import androidx.compose.runtime.MutableState

/** Reports the inverted state to the callback, then inverts the state. */
class ToggleStateLambda(
    private val onToggle: (Boolean) -> Unit,
    private val state: MutableState<Boolean>,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // The callback receives the new value while the state still holds the old one.
        onToggle(!state.value)
        state.value = !state.value
    }
}
