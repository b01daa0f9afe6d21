/*
 * Draws one departure cluster of a lazy list for a given index and wires its callbacks to the
 * captured lambdas. invoke runs per item with that item's LazyItemScope, which
 * animateItemPlacement needs to animate reordering. Station and direction clicks go through
 * BindingLambda wrappers. Favourite clicks go through a SelectionCallback. Each layout pass
 * reports the cluster's window bounds to a CombinedLambda that also holds the enabled flag, the
 * coroutine scope and the tooltip controller.
 */
package app.departure

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.route.compose.LocalTooltipController
import database2.BindingLambda
import app.model.departure.DepartureCluster as DepartureGroup
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import ui.component.DepartureCluster

internal class IndexedItemsContent(
        private val items: List<DepartureGroup>,
        private val headerContent: Function3<*, *, *, *>,
        private val itemAction: Function4<*, *, *, *, *>,
        private val itemContent: Function2<*, *, *>,
        private val enabled: Boolean,
    ) {
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(indexedItems: LazyItemScope, index: Int) {
        with(indexedItems) {
            // index must come from the same list as items; any other value throws
            // IndexOutOfBoundsException.
            val item = items[index]
            val coroutineScope = rememberCoroutineScope()
            val tooltipStateHolder = LocalTooltipController.current
            val modifier = Modifier.animateItemPlacement().fillMaxWidth()
            // Keying remember on the lambda and the index keeps the same wrapper across
            // recompositions and rebuilds it only when either key changes.
            val onStation = remember(headerContent, index) { BindingLambda(headerContent, index, 2) }
            val onDirection = remember(itemAction, index) { BindingLambda(itemAction, index, 3) }
            // The first cluster's bounds anchor its favourite-line tooltip.
            val onBounds = CombinedLambda(
                index,
                enabled,
                coroutineScope,
                tooltipStateHolder,
                item,
                itemContent as (Any?, Any?) -> Any?
            )
            // onGloballyPositioned fires again whenever the cluster's layout position changes, so
            // the bounds passed on stay current as the list scrolls or reorders.
            DepartureCluster(
                modifier = modifier.onGloballyPositioned { onBounds(it.boundsInWindow()) },
                departureCluster = item,
                onFavoriteClick = SelectionCallback(
                    itemContent,
                    item,
                    index,
                    0
                ),
                onItemClick = { onStation.dispatch(item) },
                onDirectionClick = { onDirection.dispatch(item) },
            )
        }
    }

    }
