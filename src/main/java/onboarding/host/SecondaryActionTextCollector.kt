/*
 * Copies the holder's secondaryActionText into state each time snapshotFlow sees it change. The
 * collect call suspends, so this keeps running until its coroutine scope is cancelled.
 */
package onboarding.host

import app.ui.actionbar.ActionBarState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class SecondaryActionTextCollector(
    private val holder: ActionBarState,
    private val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tracks secondaryActionText through index 2 and writes each emitted value
        // into state.
        snapshotFlow(StateValueReader(holder, 2))
            .collect { state.value = it }
    }
}
