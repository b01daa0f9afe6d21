/*
 * Jumps the given lazy list to its first item without animation.
 */
package analytics

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToTopCoroutine(
    private val listState: LazyListState,
) {

    suspend fun execute() {
        listState.scrollToItem(0)
    }
}
