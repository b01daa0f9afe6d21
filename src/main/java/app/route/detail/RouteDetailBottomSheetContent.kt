/*
 * Builds the scrolling content of the route detail bottom sheet and the per-section rows inside
 * it. The main composable lays out a lazy list: a top spacer, one row per node of the route chain
 * from addTreeItems, a schedule footer and two action items, with a refresh overlay sliding in
 * above. addTreeItems follows the chain and hands each node's selected section to Section, which
 * picks a row by transport type and binds the element index into every callback. The
 * selected-index holder is shared with the sheet state, and a change to it drives a one-time
 * scroll to the matching row.
 */
package app.route.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

import java.time.LocalDateTime

import kotlinx.coroutines.launch

import ui.component.ExpandableSheetState
import ui.component.FilterState
import ui.component.LabelProvider
import ui.component.RefreshOverlay
import ui.component.SectionSelectable
import ui.component.SectionLine
import ui.component.ThemedCard
import app.parcel.NamedTransportType
import app.parcel.Transfer
import app.parcel.Walk
import app.compose.util.bottomSheetScroll
import app.route.compose.AppTheme
import layout.plus

@Composable
internal fun RouteDetailBottomSheetContent(
    modifier: Modifier = Modifier,
    scheduleInfo: ScheduleInfo,
    routeTreeNode: RouteTreeNode,
    time: LocalDateTime? = null,
    section: Section? = null,
    listState: LazyListState = rememberLazyListState(),
    bottomSheetState: ExpandableSheetState,
    realtimeUpdateState: LoadState,
    refreshOverlayValue: LabelProvider,
    isVisible: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onSectionClick: (ScheduleInfo) -> Unit = {},
    onSectionLongClick: (Section, Int) -> Unit = { _, _ -> },
    onItemClick: (Section, Int, Int) -> Unit = { _, _, _ -> },
    onSectionChange: (Section, LocalDateTime, LocalDateTime, Boolean, Int) -> Unit = { _, _, _, _, _ -> },
    onToggle: (Boolean, Int) -> Unit = { _, _ -> },
    onItemAction: (RouteTreeNode) -> Unit = {},
    onBack: () -> Unit = {},
    onShare: (FilterState) -> Unit = {},
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val note = scheduleInfo.tariffInfo
    // Holds the selected row index, -1 meaning none; it is recreated, and so reset to -1, whenever
    // time or section changes, and any write to it restarts the scroll effect below.
    val selectedState = remember(time, section) { mutableIntStateOf(-1) }
    // Top spacer height, animated between 0 and 40 dp, so the list makes room at its top while the
    // refresh overlay is shown.
    val animatedRefresh by animateDpAsState(
        if (isVisible) 40.dp else 0.dp,
    )
    // Overlay top offset: 8 dp only while the sheet is visible but collapsed, otherwise 0 dp.
    val refreshPadding =
        animateDpAsState(
            if (bottomSheetState.isVisible && !bottomSheetState.isExpanded) 8.dp else 0.dp,
        )
    // Runs after every successful composition, so the sheet state always holds the current time,
    // tariff note, section and selected-index holder.
    SideEffect { bottomSheetState.update(time, note, section, selectedState) }
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The fixed 24 dp top and 80 dp bottom padding are combined with the caller's
        // contentPadding.
        LazyColumn(
            Modifier.bottomSheetScroll(bottomSheetState.isAnimating),
            listState,
            contentPadding = PaddingValues(top = 24.dp, bottom = 80.dp).plus(contentPadding),
        ) {
            // Any item added before this spacer would shift every section row and break the index
            // + 1 scroll target below.
            item { Spacer(Modifier.height(animatedRefresh)) }
            addTreeItems(
                routeTreeNode,
                0,
                onSectionLongClick,
                onItemClick,
                onSectionChange,
                onToggle,
                onItemAction,
            )
            item { ScheduleInfoFooter(scheduleInfo, onSectionClick) }
            item { with(ShareConnectionItem(onShare)) { Item() } }
            item { with(AddCalendarEventItem(onShare)) { Item() } }
        }
        AnimatedVisibility(
            isVisible,
            enter = slideInVertically(initialOffsetY = { -it }),
            exit = slideOutVertically(targetOffsetY = { -it }),
        ) {
            // The overlay shows the reload as running while the realtime update is loading.
            RefreshOverlay(
                modifier = Modifier.padding(top = refreshPadding.value),
                value = refreshOverlayValue,
                enabled = realtimeUpdateState is LoadingState,
                onRefresh = onBack,
            )
        }
        AnimatedVisibility(
            isVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
        }
    }

    // Kept in saved state; once set true it stays true, so the auto-scroll happens only once while
    // this saved value lives.
    val reminderState = rememberSaveable { mutableStateOf(false) }
    // Restarts on each index change; the scroll runs in the composition's scope, so a later key
    // change does not cancel it.
    LaunchedEffect(selectedState.intValue) {
        val index = selectedState.intValue
        // Example: index 2 with no earlier scroll sets the flag and scrolls to list item 3; a
        // later change to 4 is ignored.
        if (index >= 0 && !reminderState.value) {
            reminderState.value = true
            // Scroll target is the selected index shifted by one, because the list starts with a
            // spacer item, so index 0 lands on the first section.
            scope.launch { listState.animateScrollToItem(index + 1) }
        }
    }
}

@Composable
internal fun Loading(modifier: Modifier = Modifier, size: Dp = Dp.Unspecified) {
    // The size applies to the progress indicator, not to the card around it.
    ThemedCard(
        modifier = modifier.padding(end = 16.dp),
        backgroundColor = AppTheme.colors.surface,
        shape = AppTheme.shapes.card,
    ) {
        CircularProgressIndicator(Modifier.size(size))
    }
}

/**
 * Binds the element index into each callback; for example with index 2, a long click on a walk row
 * calls onSectionLongClick(section, 2).
 */
@Composable
internal fun Section(
    modifier: Modifier = Modifier,
    section: Section,
    index: Int,
    isFirst: Boolean,
    isLast: Boolean,
    isHighlighted: Boolean = false,
    onSectionLongClick: (Section, Int) -> Unit,
    onItemClick: (Section, Int, Int) -> Unit,
    onSectionChange: (Section, LocalDateTime, LocalDateTime, Boolean, Int) -> Unit,
    onToggle: (Boolean, Int) -> Unit,
) {
    // Transfer and any other type draw nothing, leaving that lazy item empty.
    when (section.line.transportationType) {
        is Walk -> {
            SectionSelectable(
                modifier.fillMaxWidth(),
                section,
                isFirst,
                isLast,
                isHighlighted,
                remember(onSectionLongClick, index) { { clicked: Section -> onSectionLongClick(clicked, index) } },
            )
        }
        is NamedTransportType -> {
            // isHighlighted is not passed to this row; the stop-click lambda is rebuilt each
            // composition, while the change and toggle wrappers are remembered by callback and
            // index.
            SectionLine(
                modifier.fillMaxWidth(),
                section,
                isFirst,
                isLast,
                { stopIndex: Int -> onItemClick(section, stopIndex, index) },
                remember(onSectionChange, index) {
                    { changed: Section, departure: LocalDateTime, arrival: LocalDateTime, realtime: Boolean ->
                        onSectionChange(changed, departure, arrival, realtime, index)
                    }
                },
                remember(onToggle, index) { { expanded: Boolean -> onToggle(expanded, index) } },
            )
        }
        is Transfer -> {}
        else -> {}
    }
}

/**
 * Walks the chain from this node along childNode, adding one lazy item per node; index counts
 * position in the chain and only decides isFirst.
 */
internal fun LazyListScope.addTreeItems(
    routeTreeNode: RouteTreeNode,
    index: Int,
    onSectionLongClick: (Section, Int) -> Unit,
    onItemClick: (Section, Int, Int) -> Unit,
    onSectionChange: (Section, LocalDateTime, LocalDateTime, Boolean, Int) -> Unit,
    onToggle: (Boolean, Int) -> Unit,
    onItemAction: (RouteTreeNode) -> Unit,
) {
    // isLast is read from children, while the walk below follows childNode; these are separate
    // properties.
    val isFirst = index == 0
    // A node with no children draws as the last section.
    val isLeaf = routeTreeNode.children.isEmpty()
    // A node shows the section of its selected element; a node with no elements adds nothing.
    val element = routeTreeNode.selectedElement ?: return
    // An early return above also skips every later node, since the recursion is never reached. The
    // row index is the node's selected element index, not its chain position.
    item {
        Section(
            modifier = Modifier.clickable { onItemAction(routeTreeNode) },
            section = element.section,
            index = routeTreeNode.selectedSectionElementIndex,
            isFirst = isFirst,
            isLast = isLeaf,
            onSectionLongClick = onSectionLongClick,
            onItemClick = onItemClick,
            onSectionChange = onSectionChange,
            onToggle = onToggle,
        )
    }
    // One call deeper per chained node: for a chain A, B, C the calls use index 0, 1 and 2.
    val next = routeTreeNode.childNode
    if (next != null) {
        addTreeItems(next, index + 1, onSectionLongClick, onItemClick, onSectionChange, onToggle, onItemAction)
    }
}
