/*
 * Jumps the list to its first item immediately, with no animation.
 */
package smex

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(listState: LazyListState) {
    listState.scrollToItem(0)
}
