package onboarding.host

import app.ui.actionbar.ActionBarState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class PrimaryActionTextCollector(
    private val holder: ActionBarState,
    private val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-emits whenever primaryActionText changes in a snapshot; each value is
        // written into state.
        snapshotFlow(StateValueReader(holder, 0))
            .collect { state.value = it }
    }
}
