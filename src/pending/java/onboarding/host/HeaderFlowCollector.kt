package onboarding.host

import app.ui.actionbar.ActionBarState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import linedetail.StateFlowCollector

class HeaderFlowCollector(
    private val holder: ActionBarState,
    private val state: MutableState<Any?>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tracks secondaryActionText through index 2 and forwards each emitted value using
        // collector slot 3.
        snapshotFlow(StateValueReader(holder, 2))
            .collect(StateFlowCollector(state, 3))
    }
}
