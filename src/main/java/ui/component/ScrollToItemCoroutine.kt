/*
 * Animates a lazy list to the item before index (5 goes to 4), never below 0.
 */
package ui.component

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.max

private class ScrollToItemCoroutine(private val state: LazyListState, private val index: Int) {
    suspend fun run() {
        state.animateScrollToItem(max(0, index - 1))
    }
}
