package app.ticket.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Fraction of the last item that is visible and the position of its border
private val ScrollFractionLambda = { lazyListState: LazyListState, density: Density, topPadding: Dp ->
    val firstVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()
    val lastItemIndex = lazyListState.layoutInfo.totalItemsCount - 1

    when {
        // not last item -> don't show border
        firstVisibleItem == null || firstVisibleItem.index != lastItemIndex -> Pair(0f, null)

        // last item -> visible fraction and border position
        else -> {
            // Offset is measured from the viewport top. Example: viewport 1000, offset 600 gives
            // 400px visible, clamped at 0 when the item is below the viewport.
            val visibleHeight = maxOf(0, lazyListState.layoutInfo.viewportSize.height - firstVisibleItem.offset)
            // Example: 400 / 800 item size = 0.5. The value is clamped so an item shorter than the
            // space gives 1.
            val visibleHeightFraction = (visibleHeight / firstVisibleItem.size.toFloat()).coerceIn(0f, 1f)

            // The border position is the top padding in px plus the item offset.
            Pair(
                visibleHeightFraction,
                with(density) { topPadding.toPx() + firstVisibleItem.offset }
            )
        }
    }
}
