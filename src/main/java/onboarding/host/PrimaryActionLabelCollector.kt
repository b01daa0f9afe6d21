/*
 * Mirrors the holder's primaryActionLabel into state. snapshotFlow reads it through
 * StateValueReader and emits again after each snapshot change, and collect suspends until the
 * calling scope is cancelled.
 */
package onboarding.host

import app.ui.actionbar.ActionBarState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class PrimaryActionLabelCollector(
    private val holder: ActionBarState,
    private val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tracks primaryActionLabel through index 1 and writes each emitted value
        // into state.
        snapshotFlow(StateValueReader(holder, 1))
            .collect { state.value = it }
    }
}
