/*
 * Every call reads the list state afresh, so results follow the latest layout and scroll position;
 * kinds 0 to 6 each pick a query, and any other kind reports whether a scroll is in progress.
 */
package app.compose.util

import androidx.compose.foundation.lazy.LazyListState
import lineSequence.LineSequenceStationKey

// Reads one scroll or layout value of the list state, selected by kind.
internal class LazyListScrollLambda(
    private val listState: LazyListState,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // No visible items counts as being at the end. Otherwise the end is reached when
                // the last visible item is the list's last and its bottom plus after-content
                // padding fits in the viewport; e.g. index 9 of 10 items, offset 800, size 200,
                // padding 0, viewport 1000 gives 1000 - 1000 = 0, so true.
                val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                if (last == null) true else {
                    val isLastIndex = last.index == listState.layoutInfo.totalItemsCount - 1
                    val contentBottom =
                        last.offset + last.size +
                                listState.layoutInfo.afterContentPadding
                    val viewportBottom =
                        listState.layoutInfo.viewportSize.height
                    val isBelowViewport = viewportBottom - contentBottom >= 0
                    isLastIndex && isBelowViewport
                }
            }

            1 -> {
                listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset <= 0
            }

            2 -> {
                listState.firstVisibleItemScrollOffset > 0
            }

            3 -> {
                // With nothing visible the range is 0..0.
                val firstVisibleItemIndex =
                    listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
                val lastVisibleItemIndex =
                    listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                IntRange(
                    firstVisibleItemIndex,
                    lastVisibleItemIndex
                )
            }

            4 -> {
                // Size of the first visible item keyed by LineSequenceStationKey, or 0 when no
                // such item is visible.
                listState.layoutInfo.visibleItemsInfo
                    .firstOrNull { item ->
                        item.key is LineSequenceStationKey
                    }?.size ?: 0
            }

            5 -> {
                listState.layoutInfo.viewportSize.height
            }

            6 -> {
                listState.layoutInfo.visibleItemsInfo
            }

            else -> {
                listState.isScrollInProgress
            }
        }

}
