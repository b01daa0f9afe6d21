/*
 * Wires the route result screen's state and callbacks into one collapsable scaffold: the header
 * draws the search's places and time, and the body stacks the connection list and, above it, the
 * date-time panel. Whether the date-time panel is showing is worked out once from sheetVisibility
 * and then used in three places: it turns off header dragging and pull-to-refresh, and it is
 * passed along with each date pick. The panel keeps no date of its own. Each time or day change is
 * merged into the current selection and sent up through onSheetStateChange and then
 * onDateSelected, and the new selection flows back in as parameters.
 */
package app.route.result

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.places.LocationSource
import app.route.state.RouteResultDateTimeOptions
import app.route.state.SheetVisibility
import app.route.state.TimeState
import app.routeoptions.RouteOption
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.collections.immutable.ImmutableSet
import ui.component.CollapsableHeaderScaffold
import ui.component.HeaderState

/**
 * The route result's page under its options sheet: the collapsable arc header with the search's
 * places ([origin], [via], [destination]) and its time ([customTimeState]), the list of connections
 * ([routeListState], pulled down to load again) and, over it, the date-time panel while
 * [sheetVisibility] shows it. The page shrinks a little as the options sheet comes up
 * ([slideAnimation]); the header can be dragged only while neither the sheet ([targetSlideOffset])
 * nor the date-time panel is showing.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun RouteResultContent(
    showFilters: Boolean,
    scrollState: LazyListState,
    dragState: AnchoredDraggableState<HeaderState>,
    routeListState: RouteResultState,
    customDateTime: LocalDateTime?,
    customTimeState: TimeState?,
    sheetVisibility: SheetVisibility,
    origin: LocationSource?,
    via: Place?,
    destination: LocationSource?,
    today: LocalDateTime,
    slideAnimation: State<Float>,
    targetSlideOffset: State<Float>,
    onOptionChange: () -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: (Boolean) -> Unit,
    onCancelClick: () -> Unit,
    onItemClick: () -> Unit,
    onDetailClick: () -> Unit,
    onFilterReset: () -> Unit,
    onSortReset: () -> Unit,
    onNavigationClick: () -> Unit,
    onSelectDate: (Boolean, LocalDateTime, ScheduleInfo, Boolean) -> Unit,
    dateStart: LocalDate,
    dateEnd: LocalDate,
    dateSelected: LocalDateTime,
    timeSelected: LocalDateTime,
    departure: Boolean,
    optionFilters: ImmutableSet<RouteOption>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onDateSelected: (LocalDateTime, Boolean) -> Unit,
    onSheetStateChange: (Boolean, Boolean) -> Unit,
    onShareClick: (Boolean) -> Unit,
    onRetryClick: (String) -> Unit,
    onMapClick: () -> Unit,
    onPriceClick: () -> Unit,
    onHeaderClick: () -> Unit,
    onLinkClick: (String?) -> Unit,
    onBottomBarClick: () -> Unit,
    onSheetDismiss: () -> Unit,
    onSchedule: (ScheduleInfo, String, Boolean) -> Unit,
    onScheduleDetail: (ScheduleInfo, String?, Boolean) -> Unit,
    onOptionsOpen: () -> Unit,
    onLoadMore: (Boolean) -> Unit,
    onSwap: (() -> Unit)? = null,
    onRemoveVia: (() -> Unit)? = null,
) {
    // A pull loads the connections again (tracked, then retried as a refresh).
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = {
        onRefresh()
        onRetryClick("pull_refresh")
    })
    // Read three times below: while true, the header cannot be dragged, pulling the list does
    // nothing, and onSelectDate receives true as its last argument.
    val panelShown = sheetVisibility == SheetVisibility.SHOWN
    // The date of the date picker with the time of the time picker.
    val selectedDateTime = LocalDateTime.of(dateSelected.toLocalDate(), timeSelected.toLocalTime())
    // The page is scaled inside its graphics layer, so shrinking it changes only how it is drawn,
    // not the layout of the header or the list.
    CollapsableHeaderScaffold(
        modifier = Modifier.graphicsLayer {
            // With slideAnimation at 0 the scale is 1 (full size); at 0.5 it is 0.975; at 1 it is
            // 0.95.
            val scale = 1f - 0.05f * slideAnimation.value
            // The same factor on both axes keeps the page's proportions while it shrinks.
            scaleX = scale
            scaleY = scale
        },
        listState = scrollState,
        expanded = true,
        anchoredDraggableState = dragState,
        draggable = targetSlideOffset.value == 0f && !panelShown,
        header = { modifier ->
            RouteResultScreenHeader(
                modifier = modifier,
                dateTimeState = customTimeState,
                dateTimeContainerState = sheetVisibility,
                origin = origin,
                place = via,
                destination = destination,
                width = 1f - collapseProgress,
                height = 1f,
                startVisible = showFilters,
                onAction2 = onCancelClick,
                onAction3 = onSortClick,
                onAction5 = onNavigationClick,
                onAction6 = onMapClick,
                onAction7 = onOptionChange,
                onAction9 = onSwap,
                onAction4 = onRemoveVia,
                onMenu = onBottomBarClick,
            )
        },
    ) { modifier, listState, contentPadding, _ ->
        Box(modifier = modifier) {
            // The list's callbacks are adapted to the screen's callbacks here. onPair puts the
            // recommended flag first and uses today when the given date-time is not a
            // LocalDateTime. onEarlier builds a key from the index, so index 2 gives
            // "key_schedule2". onLater passes no key. onSelect reports a retry with the
            // "result_message" source.
            RouteResultContentHelper.RouteResultScreenContent(
                state = listState,
                pullRefreshState = pullRefreshState,
                routeResultState = routeListState,
                time = customDateTime,
                now = today,
                pullEnabled = !panelShown,
                isRefreshing = isRefreshing,
                selectedItems = optionFilters,
                contentPadding = contentPadding,
                onSelect = { onRetryClick("result_message") },
                onInfo = { onOptionsOpen() },
                onPair = { info, dateTime, _, recommended ->
                    onSelectDate(recommended, dateTime as? LocalDateTime ?: today, info, panelShown)
                },
                onEarlier = { info, index, recommended -> onSchedule(info, "key_schedule$index", recommended) },
                onLater = { info, _, recommended -> onScheduleDetail(info, null, recommended) },
                onAction = onOptionsOpen,
                onRemove = onLoadMore,
            )
            // The panel is the Box's second child, so it is drawn over the list. It gets the
            // list's content padding, so it sits below the header. A time change keeps the
            // selected date and replaces only hour and minute. In a day change, the month is set
            // before the day: if the selection is in February and the user taps 31 March, setting
            // day 31 first would throw. Setting the month first clamps to a valid day, which the
            // tapped day then replaces. Example of the year correction: the selection is in late
            // December and the range runs to mid January. Tapping 3 January gives January of the
            // same year, which is before dateStart, so one year is added.
            RouteResultDateTimeOptions(
                modifier = Modifier.padding(contentPadding),
                visible = panelShown,
                referenceDateTime = today,
                selectedDateTime = selectedDateTime,
                today = today.toLocalDate(),
                earliestSelectableConnectionDate = dateStart,
                lastSelectableConnectionDate = dateEnd,
                isDeparture = departure,
                onTimeChange = { hour, minute ->
                    onSheetStateChange(false, true)
                    onDateSelected(selectedDateTime.withHour(hour).withMinute(minute), departure)
                },
                onDateChange = { dayOfMonth, monthOfYear ->
                    onSheetStateChange(true, false)
                    // The day of the selectable range with that day and month (a range may cross
                    // the new year).
                    val sameYear = selectedDateTime.withMonth(monthOfYear).withDayOfMonth(dayOfMonth)
                    val picked = if (sameYear.toLocalDate().isBefore(dateStart)) sameYear.plusYears(1) else if (sameYear.toLocalDate().isAfter(dateEnd)) sameYear.minusYears(1) else sameYear
                    onDateSelected(picked, departure)
                },
                onAction = onBottomBarClick,
                onCallback = onDetailClick,
                onDone = onItemClick,
                onDepartureChange = onFilterClick,
            )
        }
    }
}
