/*
 * Shows one route tree node as two stacked horizontal pagers that users cannot swipe, so only code
 * moves them. A selected page index is derived from the lower pager's state, and the selected
 * section is derived from that index. A change in the section relaunches an effect built with
 * onSectionChange. A change in the index relaunches an effect built on the upper pager's state.
 * The lower pager's measured height is stored and handed to its own pages.
 */
package app.route.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.database.entity.line.Service
import androidx.compose.ui.layout.LayoutCoordinates
import database2.DeferredAction
import favorites.overview.PagerPageLambda

/**
 * enabled reaches the pages of both pagers, while lowerPagerEnabled reaches only those of the
 * lower one.
 */
class RouteTreeNodeItem(private val node: RouteTreeNode,
                        private val onSectionChange: (Int) -> Unit,
                        private val enabled: Boolean,
                        private val onServiceClick: (Service, Int) -> Unit,
                        private val onServiceAction: (List<Service>, Service, Int) -> Unit,
                        private val onServiceDetailAction: (List<Service>, Service, Int, Int) -> Unit,
                        private val onServiceLongClick: (Service, Int) -> Unit,
                        private val lowerPagerEnabled: Boolean
) {
    /**
     * Called as lazy list item content; the LazyItemScope is forwarded, as TouchTarget, to the
     * pages of both pagers.
     */
    @Composable
    operator fun invoke(lazyListItemScope: LazyItemScope) {
        val TouchTarget: LazyItemScope = lazyListItemScope
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val localDensity = LocalDensity.current

        // Both pagers start on the node's selected element, so they are in step on first composition.
        val pagerState = rememberPagerState(
            initialPage = node.selectedSectionElementIndex,
            initialPageOffsetFraction = 0.00f,
            pageCount = RouteSectionCountProvider(node, 1)
        )

        val routePagerState = rememberPagerState(
            initialPage = node.selectedSectionElementIndex,
            initialPageOffsetFraction = 0.00f,
            pageCount = RouteSectionCountProvider(node, 0)
        )

        // Starts true for each new node and goes to the selection effect together with
        // onSectionChange.
        val initialSelection = remember(node) { mutableStateOf(value = true) }

        // Relaunched on every node change, with both pager states.
        LaunchedEffect(node) { scrollPagers(pagerState, node, routePagerState) }

        val routePagerHeight = remember { mutableStateOf(value = 0.dp) }
        // No keys: rememberPagerState keeps returning the same pagerState across recompositions,
        // so this derived state keeps following it.
        val selectedPageIndexState = remember {
            derivedStateOf { PagerPageLambda(pagerState, 5)() as Int }
        }

        // Reading the value subscribes this composition, so a page change recomposes the item and
        // re-keys selectedSectionState.
        val selectedPageIndex = currentPageIndex(selectedPageIndexState)

        val selectedSectionState = remember(selectedPageIndex) {
            derivedStateOf(DeferredAction(14, node, selectedPageIndexState))
        }

        val selectedSection = selectedSectionState.value
        val selectionEffect = remember(selectedSectionState, initialSelection, onSectionChange) {
            selectedElementEffect(selectedSectionState, onSectionChange, initialSelection)
        }
        // Keyed only on selectedSection: the effect relaunches when the section changes and runs
        // the selectionEffect remembered in that composition.
        LaunchedEffect(selectedSection, selectionEffect)

        val selectedPageIndexCopy = currentPageIndex(selectedPageIndexState)
        val pageScrollEffect = remember(routePagerState) {
            PagerScrollEffect(routePagerState, selectedPageIndexState)
        }
        // Keyed on the index; pageScrollEffect is remembered once per routePagerState, so each
        // relaunch runs the same block.
        LaunchedEffect(selectedPageIndexCopy, pageScrollEffect)

        HorizontalPager(
            state = routePagerState,
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            RouteTreePageContent(node, TouchTarget, enabled, onServiceClick, onServiceAction, onServiceDetailAction, onServiceLongClick)(this, page)
        }

        // Read so that this item observes the selection flag.
        initialSelection.value

        val alignment = Alignment.Top

        // Converts the lower pager's height to dp (for example, 300 px at density 2.0 gives 150
        // dp); it is remembered per density so the lambda stays the same object.
        val sizeChangedModifier: (LayoutCoordinates) -> Unit = remember(localDensity) {
            { coordinates -> routePagerHeight.value = with(localDensity) { coordinates.size.height.toDp() } }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.onGloballyPositioned(sizeChangedModifier),
            pageSpacing = 8.dp,
            verticalAlignment = alignment,
            userScrollEnabled = false,
        ) { page ->
            val callbacks = SectionServiceCallbacks(node, onServiceClick, onServiceAction, onServiceDetailAction, onServiceLongClick)
            // The page content reads routePagerHeight as this pager last measured it, so it sees
            // the size from an earlier layout pass; detailsClick is given the page index.
            RouteDetailPagerContent(node, enabled, TouchTarget, lowerPagerEnabled, callbacks.onSectionClick, callbacks.detailsClick(page), callbacks.onSectionAction, callbacks.onSectionFooter, routePagerHeight)(this, page)
        }
    }
    }
    companion object {
        /**
         * Plain read of state.value; calling it during composition makes the caller observe that
         * state.
         */
        fun currentPageIndex(state: State<Int>): Int {
            return state.value
        }
    }
}
