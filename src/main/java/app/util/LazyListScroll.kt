/*
 * Compose helpers that report whether a lazy list sits at its start or end, as remembered derived
 * state.
 */
@file:JvmMultifileClass
@file:JvmName("SupportKt")

package app.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

@Composable
fun LazyListState.isScrolledToEnd(): State<Boolean> = remember(this) {
    derivedStateOf {
        val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
        // An empty list counts as being at its end; with 10 items, the end means index 9 is
        // visible.
        lastVisibleItem == null || lastVisibleItem.index == layoutInfo.totalItemsCount - 1
    }
}

@Composable
fun LazyListState.isScrolledToStart(): State<Boolean> = remember(this) {
    // Both the index and the offset must be zero, so a half-scrolled first item is not at the
    // start.
    derivedStateOf { firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0 }
}
