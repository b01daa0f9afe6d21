/*
 * Holds every value and callback the route result screen needs, and lays them out in a
 * CollapsableHeaderScaffold when invoked from composition. It remembers a pull-refresh state built
 * from isRefreshing and onRefresh. That state feeds both the list's swipe gate and
 * RouteResultScaffoldContent. The header values and callbacks go to CollapsableHeaderContent, and
 * the list, sheet and time-range values go to RouteResultScaffoldContent. sheetState is the one
 * value passed to both. Whether it equals HIDDEN also decides if the list and the header can be
 * swiped. Nothing is computed from the fields beyond those two swipe flags.
 */
package app.route.result

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.model.ResultSection
import app.route.state.ResultContentState
import app.route.state.SheetVisibility
import ui.component.CollapsableHeaderScaffold
import app.route.result.CollapsableHeaderContent
import app.route.compose.HvvTheme
import app.route.result.RouteResultScaffoldContent
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The opt-ins cover the experimental material and foundation APIs reached here: the pull-refresh
 * state and the anchored drag state.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class RouteResultScreenLambda(
    private val isRefreshing: Boolean,
    private val onRefresh: () -> Unit,
    private val sheetState: SheetVisibility,
    private val listState: LazyListState,
    private val dragState: AnchoredDraggableState<QueryType>,
    private val contentState: ResultContentState,
    private val headerContent: ResultSection,
    private val headerPlace: Place?,
    private val footerContent: ResultSection,
    private val isExpanded: Boolean,
    private val onItemClick: () -> Unit,
    private val onDetailClick: () -> Unit,
    private val onMenuClick: () -> Unit,
    private val onFilterClick: () -> Unit,
    private val onSortClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onSaveClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val dateTimeState: State<*>,
    private val timeState: State<*>,
    private val uiState: RouteResultState,
    private val selectedDateTime: LocalDateTime?,
    private val departureTime: LocalDateTime?,
    private val selectedIds: Set<String>,
    private val onSelectId: (String) -> Unit,
    private val onToggle: (String) -> Unit,
    private val onNavigate: (String) -> Unit,
    private val itemContent: @Composable LazyItemScope.(Schedule) -> Unit,
    private val itemHeader: @Composable LazyItemScope.() -> Unit,
    private val itemFooter: @Composable LazyItemScope.() -> Unit,
    private val onDismiss: () -> Unit,
    private val fromTime: LocalDateTime,
    private val toTime: LocalDateTime,
    private val fromDate: LocalDate,
    private val toDate: LocalDate,
    private val hasMore: Boolean,
    private val topBarContent: @Composable () -> Unit,
    private val bottomBarContent: @Composable () -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onReset: () -> Unit,
    private val onPlaceChange: (Place?) -> Unit,
) {

    // Must run in composition. The values are fixed at construction, so a new refresh flag,
    // selection or time range reaches the scaffold only through a new instance. dateTimeState and
    // timeState are handed on as State holders and are not read here.
    @Composable
    operator fun invoke() {
        // Remembered across recompositions. isRefreshing controls the spinner. When the user pulls
        // far enough, the wrapper lambda calls the onRefresh held by this instance.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { onRefresh() }
        )
        // Both swipe flags depend on this value. With the sheet in any other visibility, neither
        // the list nor the header can be swiped. For example, with the sheet hidden but the list
        // pulled partway down, progress is above 0, so enabledSwipe is false while
        // enabledHeaderSwipe stays true.
        val isSheetHidden = sheetState == SheetVisibility.HIDDEN
        // The theme colors are read during composition, so the background follows the current
        // theme.
        val colors = HvvTheme.colors
        // headerRoute and bottomBarContent are passed as null here, with panelItemCount also null
        // and a minimum of 0 items. The bottomBarContent field goes to RouteResultScaffoldContent
        // instead.
        CollapsableHeaderScaffold(
            headerRoute = null,
            containerColor = colors.background,
            listState = listState,
            itemsEnabled = true,
            panelItemCount = null,
            panelMinimumItemCount = 0,
            dragState = dragState,
            // Swiping only while no pull-to-refresh is in progress.
            enabledSwipe = pullRefreshState.progress == 0f && isSheetHidden,
            enabledHeaderSwipe = isSheetHidden,
            headerContent = CollapsableHeaderContent(
                contentState = contentState,
                sheetState = sheetState,
                headerContent = headerContent,
                headerPlace = headerPlace,
                footerContent = footerContent,
                isExpanded = isExpanded,
                onItemClick = onItemClick,
                onDetailClick = onDetailClick,
                onMenuClick = onMenuClick,
                onFilterClick = onFilterClick,
                onSortClick = onSortClick,
                onShareClick = onShareClick,
                onSaveClick = onSaveClick,
                onDeleteClick = onDeleteClick,
                onRetryClick = onRetryClick,
                dateTimeState = dateTimeState
            ),
            bottomBarContent = null,
            routeResultContent = RouteResultScaffoldContent(
                timeState = timeState,
                pullRefreshState = pullRefreshState,
                uiState = uiState,
                selectedDateTime = selectedDateTime,
                departureTime = departureTime,
                isRefreshing = isRefreshing,
                selectedIds = selectedIds,
                onSelectId = onSelectId,
                onToggle = onToggle,
                onNavigate = onNavigate,
                itemContent = itemContent,
                itemHeader = itemHeader,
                itemFooter = itemFooter,
                onDismiss = onDismiss,
                sheetState = sheetState,
                fromTime = fromTime,
                toTime = toTime,
                fromDate = fromDate,
                toDate = toDate,
                hasMore = hasMore,
                topBarContent = topBarContent,
                bottomBarContent = bottomBarContent,
                onConfirm = onConfirm,
                onCancel = onCancel,
                onReset = onReset,
                onPlaceChange = onPlaceChange
            )
        )
    }
}
