/*
 * Suspends until the list jumps to its first item without animation.
 */
package app.ui.routeplanner

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun ScrollToTopContinuation(listState: LazyListState) {
    listState.scrollToItem(0)
}
