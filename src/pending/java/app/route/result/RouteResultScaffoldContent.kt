/*
 * Lays out the route result body inside a BoxScope: RouteResultScreenContent with the list,
 * refresh and item callbacks, and RouteResultDateTimeOptions stacked above it with the date range,
 * selected dates and action callbacks. The class captures the screen's state and callbacks at
 * construction. The list state, content padding and header values arrive with each invocation from
 * the caller's scope.
 */
package app.route.result

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.route.state.RouteResultDateTimeOptions
import app.route.state.SheetVisibility
import ui.component.CollapsableHeaderValues
import java.time.LocalDate
import java.time.LocalDateTime

class RouteResultScaffoldContent(
    private val collapseState: State<Float>,
    private val pullRefreshState: PullRefreshState,
    private val uiState: RouteResultState,
    private val startTime: LocalDateTime,
    private val endTime: LocalDateTime,
    private val isRefreshing: Boolean,
    private val selectedIds: Set<Key>,
    private val onItemClick: (Key) -> Unit,
    private val onLoadEarlier: (Key) -> Unit,
    private val onLoadLater: (Key) -> Unit,
    private val itemContent: @Composable () -> Unit,
    private val headerContent: @Composable () -> Unit,
    private val listContent: @Composable () -> Unit,
    private val onRefreshAction: () -> Unit,
    private val visibility: SheetVisibility,
    private val rangeStart: LocalDateTime,
    private val rangeEnd: LocalDateTime,
    private val startDate: LocalDate?,
    private val endDate: LocalDate?,
    private val hasError: Boolean,
    private val onDetailsClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onFilterClick: () -> Unit,
    private val onBack: () -> Unit,
    private val onDateSelect: (LocalDate?) -> Unit,
) {
    @Composable
    operator fun BoxScope.invoke(
        modifier: Modifier,
        lazyListState: LazyListState,
        contentPadding: PaddingValues,
        headerValues: CollapsableHeaderValues
    ) {
        // The local modifier shadows the parameter, so only the derived one reaches the outer Box.
        // The condition uses exact float equality, so 0F meets it while 0.01F does not. Reading
        // collapseState here makes changes to it recompose this block.
        val modifier = modifier.applyIf(
            condition = collapseState.value == 0F
        ) {
            skeletonModifier
        }

        Box(modifier = modifier) {
            // Drawn first, so inside the Box it sits beneath RouteResultDateTimeOptions. Of
            // headerValues, only isExpanded is used.
            RouteResultScreenContent(
                lazyListState = lazyListState,
                pullRefreshState = pullRefreshState,
                uiState = uiState,
                startTime = startTime,
                endTime = endTime,
                isExpanded = headerValues.isExpanded,
                isRefreshing = isRefreshing,
                selectedIds = selectedIds,
                contentPadding = contentPadding,
                onItemClick = onItemClick,
                onLoadEarlier = onLoadEarlier,
                onLoadLater = onLoadLater,
                itemContent = itemContent,
                headerContent = headerContent,
                listContent = listContent,
                onRefreshAction = onRefreshAction
            )

            // True only for SheetVisibility.SHOWN; every other visibility gives false.
            val isSheetShown = visibility == SheetVisibility.SHOWN

            // Gets a fresh Modifier padded by contentPadding rather than being chained onto the
            // incoming modifier. date keeps only the calendar day of endTime and drops its time of
            // day.
            RouteResultDateTimeOptions(
                modifier = Modifier
                    .padding(paddingValues = contentPadding),
                hasError = isSheetShown,
                rangeStart = rangeStart,
                rangeEnd = rangeEnd,
                date = endTime.toLocalDate(),
                startDate = startDate,
                endDate = endDate,
                dataProvided = hasError,
                onDetailsClick = onDetailsClick,
                onShareClick = onShareClick,
                onSettings = onSettingsClick,
                onFilterClick = onFilterClick,
                onNavigateBack = onBack,
                onDateSelect = onDateSelect,
            )
        }
    }
}
