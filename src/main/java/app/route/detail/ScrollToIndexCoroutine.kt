package app.route.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

// Coroutine lambda: scrolls the list to the index held in the state.
class ScrollToIndexCoroutine(
    val listState: LazyListState,
    val indexState: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the index when the coroutine runs, not when it was created, so later changes to
        // the state still take effect.
        listState.animateScrollToItem(indexState.intValue)
    }
}
