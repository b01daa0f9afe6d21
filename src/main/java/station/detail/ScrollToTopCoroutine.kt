package station.detail

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** Scrolls [listState] back to its first item. */
class ScrollToTopCoroutine(
    val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Animates rather than jumps; suspends until the scroll finishes or is cancelled.
        listState.animateScrollToItem(0)
    }
}
