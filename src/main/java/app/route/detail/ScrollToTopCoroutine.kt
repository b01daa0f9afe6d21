/*
 * Animates the list back to its first item and suspends until the scroll ends.
 */
package app.route.detail

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(listState: LazyListState) {
  listState.animateScrollToItem (0)
}
