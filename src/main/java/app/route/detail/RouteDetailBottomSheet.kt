package app.route.detail

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime
import ui.component.ExpandableSheetState
import ui.component.FilterState
import ui.component.LabelProvider

/** The sheet's corner radius in dp while it lies half expanded; it rounds off to 0 as it expands. */
private const val SHEET_CORNER_RADIUS = 16f

/**
 * The route detail's bottom sheet: the banner of the shown connection's change ([routeChange]: a
 * cancelled section or a changed platform, fading out as the sheet expands) above the connection's
 * sections ([RouteDetailBottomSheetContent]). The content works on sections; the screen's
 * callbacks take the section's [Service] (its line) and the services of all sections of the
 * selected route, so the mapping happens here. Above them stand the connection's pin
 * ([BookmarkButton] over [bookmarkState], tapped: [onFavorite]) and, while the connection is
 * bookmarked, its reminder's bell ([AnimatedBottomSheetContent] over [scheduleState], tapped:
 * [onAlertsClick]).
 */
@Composable
internal fun RouteDetailBottomSheet(
    modifier: Modifier = Modifier,
    scheduleInfo: ScheduleInfo,
    routeTree: RouteTreeNode,
    sheetState: ExpandableSheetState,
    routeChange: RouteDetailUiState?,
    isRefreshing: Boolean,
    title: String,
    expandedFraction: Float,
    labelProvider: LabelProvider,
    time: LocalDateTime,
    selectedSection: Section?,
    scheduleState: ScheduleItemState,
    bookmarkState: ScheduleItem,
    listState: LazyListState,
    onCornerRadiusChange: (Dp) -> Any?,
    onFooterClick: () -> Unit,
    onSectionShown: (Service) -> Unit,
    onServiceLongClick: (Service, Int) -> Unit,
    onServiceTimeChange: (List<Service>, Service, Int) -> Unit,
    onStopClick: (List<Service>, Service, Int, Int) -> Unit,
    onToggle: (Int, Int) -> Unit,
    onNodeClick: (Int) -> Unit,
    onRefresh: () -> Unit,
    onShare: (FilterState) -> Unit,
    onFavorite: () -> Unit,
    onAlertsClick: () -> Unit,
) {
    // The corner radius follows the sheet: fully rounded while half expanded, square once expanded.
    SideEffect { onCornerRadiusChange(((1f - expandedFraction.coerceIn(0f, 1f)) * SHEET_CORNER_RADIUS).dp) }
    LaunchedEffect(selectedSection) { selectedSection?.let { onSectionShown(it.line) } }
    val services = routeTree.allSections.map { it.line }
    val banner = RouteDetailAnimatedContent({}, {}) // the change's tap and close are the map's banner's
    Column(modifier.semantics { contentDescription = title }) {
        AnimatedContent(routeChange, Modifier.alpha(1f - expandedFraction.coerceIn(0f, 1f)), label = "RouteChangeBanner") { change ->
            with(banner) { Content(change) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            BookmarkButton(item = bookmarkState, onClick = onFavorite) // the connection's pin
            AnimatedVisibility(bookmarkState == BookmarkState.ADDED) { with(AnimatedBottomSheetContent(scheduleState, onAlertsClick)) { Show() } } // its reminder's bell
        }
        RouteDetailBottomSheetContent(
            scheduleInfo = scheduleInfo,
            routeTreeNode = routeTree,
            time = time,
            section = selectedSection,
            listState = listState,
            bottomSheetState = sheetState,
            realtimeUpdateState = if (isRefreshing) LoadingState.instance else RetryState.instance,
            refreshOverlayValue = labelProvider,
            isVisible = isRefreshing,
            onSectionClick = { onFooterClick() },
            onSectionLongClick = { section, index -> onServiceLongClick(section.line, index) },
            onItemClick = { section, stop, index -> onStopClick(services, section.line, stop, index) },
            onSectionChange = { section, _, _, _, index -> onServiceTimeChange(services, section.line, index) },
            onToggle = { expanded, index -> onToggle(if (expanded) 1 else 0, index) },
            onItemAction = { node -> node.selectedElement?.let { onNodeClick(it.totalLength) } },
            onBack = onRefresh,
            onShare = onShare,
        )
    }
}
