/*
 * Suspends while jumping the list straight to its first item, without animation.
 */
package app.disturbance2

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun ScrollToTopCoroutine(
    state: LazyListState
) {
    state.scrollToItem(0)
}
