package app.home.dashboard

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that scrolls [listState] back to its first item.
 */
fun scrollToTopContinuation(listState: LazyListState): suspend CoroutineScope.() -> Unit = {
    listState.animateScrollToItem(0, 0)
}
