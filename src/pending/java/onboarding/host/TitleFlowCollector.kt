package onboarding.host

import app.ui.actionbar.ActionBarState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import linedetail.StateFlowCollector

class TitleFlowCollector(
    private val holder: ActionBarState,
    private val state: MutableState<Any?>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tracks primaryActionLabel through index 1 and forwards each emitted value using
        // collector slot 2.
        snapshotFlow(StateValueReader(holder, 1))
            .collect(StateFlowCollector(state, 2))
    }
}
