/*
 * Shows route search results under a modal bottom sheet that holds connection options. The second
 * RouteResultScreen collects flows from three Hilt view models into Compose state, creates the
 * sheet, list and header drag states, computes the selectable date range and hands everything to
 * the first, stateless overload, which only lays out the sheet and RouteResultContent. User
 * actions travel back up as callbacks that usually log an analytics event first and then call the
 * route view model or a navigation callback. Sheet visibility runs both ways: view model state can
 * hide the sheet, and each settled sheet value is reported back to the view model.
 */
package app.route.result

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.util.getContext
import app.route.compose.LocalSnackbarHostState
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import app.places.LocationSource
import app.route.sorting.RouteSortings
import app.routeoptions.RouteOption
import app.route.state.CustomTime
import app.route.state.SheetVisibility
import app.route.state.TimeState
import app.time.TimeZones
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.launch
import ui.component.HeaderState as CollapsableHeaderState
import ui.component.rememberCollapsableHeaderScaffoldAnchorDraggableState as rememberCollapsableHeaderState

/**
 * Stateless layout: it holds no state of its own except the animation and a coroutine scope, so
 * every value it shows arrives as a parameter and every user action leaves as a callback.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun RouteResultScreen(
    state: ModalBottomSheetState,
    listState: LazyListState,
    dragState: AnchoredDraggableState<CollapsableHeaderState>,
    routeListState: RouteResultState,
    customDateTime: LocalDateTime? = null,
    customTimeState: TimeState?,
    sheetVisibility: SheetVisibility,
    origin: LocationSource? = null,
    via: Place? = null,
    destination: LocationSource? = null,
    today: LocalDateTime, // trip start date
    activeSortings: Set<SimpleAnnouncementFilter> = setOf(),
    routeSelectedFilters: ImmutableSet<RouteOption> = persistentSetOf(),
    delegateDepartureOption: Boolean,
    routeIsRefreshing: Boolean,
    routeShowSharedElementTransitions: Boolean,
    dateStart: LocalDate,
    dateEnd: LocalDate,
    dateSelected: LocalDateTime,
    timeSelected: LocalDateTime,
    onOpen: () -> Unit = {},
    onSheetStateChange: (Boolean, Boolean) -> Unit = { _, _ -> },
    onDateSelected: (LocalDateTime, Boolean) -> Unit = { _, _ -> },
    onRefresh: () -> Unit = {},
    onItemClick: () -> Unit = {},
    onDetailClick: () -> Unit = {},
    onFilterClick: (Boolean) -> Unit = {},
    onSortClick: () -> Unit = {},
    onShareClick: (Boolean) -> Unit = {},
    onRetryClick: (String) -> Unit = {},
    onCancel: () -> Unit = {},
    onLocaleClick: () -> Unit = {},
    onTimeClick: () -> Unit = {},
    onDateClick: (Boolean) -> Unit = {},
    onLinkClick: (String?) -> Unit = {},
    onBottomBarClick: () -> Unit = {},
    onSheetDismiss: () -> Unit = {},
    onSelectDate: (Boolean, LocalDateTime, ScheduleInfo, Boolean) -> Unit = { _, _, _, _ -> },
    onSchedule: (ScheduleInfo, String, Boolean) -> Unit = { _, _, _ -> },
    onScheduleDetail: (ScheduleInfo, String?, Boolean) -> Unit = { _, _, _ -> },
    onMapClick: () -> Unit = {},
    onFilterReset: () -> Unit = {},
    onSortReset: () -> Unit = {},
    onPriceClick: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    onTimeChange: () -> Unit = {},
    onLoadMore: (Boolean) -> Unit = {},
    onSwap: (() -> Unit)? = null,
    onRemoveVia: (() -> Unit)? = null,
) {
    // This is the sheet's settled ModalBottomSheetValue, not a Boolean. It stays Hidden while the
    // sheet is still animating open and changes only once it settles.
    val isExpanded = state.currentValue
    // The route options row's chips and button open the options sheet.
    val sheetScope = rememberCoroutineScope()
    // Follows targetValue rather than currentValue, so the slide animation starts as soon as the
    // sheet begins to open or close, without waiting for it to settle. The derived state is
    // recreated only when a different sheet state object is passed in.
    val targetSlideOffset = remember(state) {
        derivedStateOf { if (state.targetValue == ModalBottomSheetValue.Hidden) 0f else 1f }
    }
    // Animates between 0 and 1 with the default spring. Both the animated value and the raw target
    // go to the content, so it can use the smooth value or the instant one.
    val slideAnimation = animateFloatAsState(
        targetValue = targetSlideOffset.value,
    )
    // Scrim and sheet share the same background colour and the sheet has no elevation, so the open
    // sheet shows no shadow or tinted edge against the dimmed content.
    ModalBottomSheetLayout(
        sheetContent = {
            ConnectionDetailSheetContent(
                options = activeSortings,
                selectedFilters = routeSelectedFilters,
                expanded = isExpanded,
                onLocaleClick = onLocaleClick,
                onTimeClick = onTimeClick,
                onDateClick = onDateClick,
                onLinkClick = onLinkClick,
                onPriceClick = onPriceClick,
            )
        },
        sheetState = state,
        sheetElevation = 0.dp,
        sheetBackgroundColor = HvvTheme.colors.sheetBackground,
        scrimColor = HvvTheme.colors.sheetBackground,
    ) {
        // Several callbacks are renamed on the way down: onOpen becomes onOptionChange and
        // onTimeChange becomes onNavigationClick. onOptionsOpen is the only callback created here;
        // it opens the sheet through the remembered scope.
        RouteResultContent(
            showFilters = routeShowSharedElementTransitions,
            scrollState = listState,
            dragState = dragState,
            routeListState = routeListState,
            customDateTime = customDateTime,
            customTimeState = customTimeState,
            sheetVisibility = sheetVisibility,
            origin = origin,
            via = via,
            destination = destination,
            today = today,
            slideAnimation = slideAnimation,
            targetSlideOffset = targetSlideOffset,
            onOptionChange = onOpen,
            onSortClick = onSortClick,
            onFilterClick = onFilterClick,
            onCancelClick = onCancel,
            onItemClick = onItemClick,
            onDetailClick = onDetailClick,
            onFilterReset = onFilterReset,
            onSortReset = onSortReset,
            onNavigationClick = onTimeChange,
            onSelectDate = onSelectDate,
            dateStart = dateStart,
            dateEnd = dateEnd,
            dateSelected = dateSelected,
            timeSelected = timeSelected,
            departure = delegateDepartureOption,
            optionFilters = routeSelectedFilters,
            isRefreshing = routeIsRefreshing,
            onRefresh = onRefresh,
            onDateSelected = onDateSelected,
            onSheetStateChange = onSheetStateChange,
            onShareClick = onShareClick,
            onRetryClick = onRetryClick,
            onMapClick = onMapClick,
            onPriceClick = onPriceClick,
            onHeaderClick = onHeaderClick,
            onLinkClick = onLinkClick,
            onBottomBarClick = onBottomBarClick,
            onSheetDismiss = onSheetDismiss,
            onSchedule = onSchedule,
            onScheduleDetail = onScheduleDetail,
            onOptionsOpen = { sheetScope.launch { state.show() } },
            onLoadMore = onLoadMore,
            onSwap = onSwap,
            onRemoveVia = onRemoveVia,
        )
    }
}

// Entry point of the route result screen: wires the view models to the stateless overload above.
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun RouteResultScreen(
    onViaResultListener: () -> Unit,
    onNavigationClick: () -> Unit,
    onViaClick: (Place?) -> Unit,
    onSearchClick: (LocationSource?, Place?, LocationSource?, TimeState?, SheetVisibility) -> Unit,
    onAnnouncementsClick: (LocalDateTime, ScheduleInfo) -> Unit,
    onScheduleClick: (ScheduleInfo, Place?, Boolean, Set<RouteOption>) -> Unit,
    onSchedulePriceClick: (ScheduleInfo) -> Unit,
) {
    // All three view models come from Hilt via hiltViewModel, which scopes them to the current
    // navigation entry. Recomposing returns the same instances.
    val routeViewModel = hiltViewModel<RouteResultViewModel>()
    val analyticsVm = hiltViewModel<AnalyticsViewModel>()
    val routeCustomDateTimeVm = hiltViewModel<RouteResultDateTimeViewModel>()
    // Needed to resolve the error string resources and to pass to the view model for date and link
    // clicks.
    val context = getContext()
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values do not update while the screen is in the background.
    val sheetVisibility = routeViewModel.dateTimeContainerFlow.collectAsStateWithLifecycle()
    val isSwapping = routeViewModel.isSwappingFlow.collectAsStateWithLifecycle()
    // Forwards one-off events of the view model: errors as snackbar, via results to the caller
    LaunchedEffect(Unit) {
        routeViewModel.events.collect { event ->
            when (event) {
                is RouteResultEvent.Error -> {
                    // Showing the snackbar runs in its own coroutine because showSnackbar suspends
                    // until the snackbar is dismissed. Without that, the event collector would
                    // block, and later events would wait behind the visible snackbar.
                    analyticsVm.trackError(event.messageRes)
                    coroutineScope.launch { snackbarHostState.showSnackbar(context.getString(event.messageRes)) }
                }
                // Only signals the caller; the event carries no data.
                RouteResultEvent.ViaResult -> onViaResultListener()
            }
        }
    }
    val pendingRoute = routeViewModel.pendingRouteFlow.collectAsStateWithLifecycle()
    val via = routeViewModel.viaFlow.collectAsStateWithLifecycle()
    val isRefreshing = routeViewModel.isRefreshing.collectAsStateWithLifecycle()
    val routeListState = routeViewModel.routeResultStateFlow.collectAsStateWithLifecycle()
    val customDateTime = routeViewModel.selectedRouteOptionFlow.collectAsStateWithLifecycle()
    val routeSelectedFilters = routeViewModel.routeSelectionFlow.collectAsStateWithLifecycle()
    // The NTP-based current time seeds the date and time flows until they emit. It is read again
    // on every recomposition.
    val today = routeCustomDateTimeVm.ntpTimeRepository.toLocalDateTime()
    val customDate = routeCustomDateTimeVm.dateFlow.collectAsStateWithLifecycle(initialValue = today)
    val customTime = routeCustomDateTimeVm.timeFlow.collectAsStateWithLifecycle(initialValue = today)
    val customDateTimeState = routeViewModel.dateTimeStateFlow.collectAsStateWithLifecycle()
    // Re-created whenever the view model's date/time state changes. It is then reset to that
    // state's isDeparture, or to true when the state is not a CustomTime. Local toggles made
    // through onFilterClick last only until the next such change.
    val delegateDepartureOption = remember(customDateTimeState.value) { mutableStateOf((customDateTimeState.value as? CustomTime)?.isDeparture ?: true) }

    // Skipping the half-expanded state leaves only Hidden and Expanded, so one show or hide call
    // always moves the sheet all the way over a 500 ms tween.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(durationMillis = 500),
        skipHalfExpanded = true,
    )
    val listState = rememberLazyListState()
    val dragState = rememberCollapsableHeaderState(CollapsableHeaderState.HEADER_EXPANDED)
    // Enabled only while the sheet is visible, so a back press first closes the sheet. Once the
    // sheet is hidden, back reaches the next handler.
    BackHandler(enabled = sheetState.isVisible) {
        coroutineScope.launch { sheetState.hide() }
    }

    // A snapshot of the header's drag state, taken once at creation and refreshed only by the two
    // collectors below, not on every drag.
    val isHeaderExpanded = remember { mutableStateOf(dragState.currentValue) }
    LaunchedEffect(Unit) {
        // Scrolls the list to the top whenever a refresh starts, or whenever the flow emits while
        // the last snapshot shows an expanded header.
        coroutineScope.launch { routeViewModel.isRefreshing.collect { if (it || isHeaderExpanded.value == CollapsableHeaderState.HEADER_EXPANDED) listState.animateScrollToItem(0) } }
        // A new date or time refreshes the header snapshot, so the next refresh emission scrolls
        // based on the header position at that moment.
        coroutineScope.launch { routeCustomDateTimeVm.dateFlow.collect { isHeaderExpanded.value = dragState.currentValue } }
        coroutineScope.launch { snapshotFlow { customTime.value }.collect { isHeaderExpanded.value = dragState.currentValue } }
    }
    // A swap in progress hides the sheet. Turning isSwapping back to false does nothing here.
    LaunchedEffect(isSwapping.value) { if (isSwapping.value) sheetState.hide() }
    // Also runs on first composition, while the sheet is still Hidden, so onSheetClose is called
    // once on entry. Every later settled value calls onSheetClose or onSheetOptionChange.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) routeViewModel.onSheetClose()
        else routeViewModel.onSheetOptionChange()
    }
    // Gets the view model's visibility and the sheet's settled value on every recomposition.
    SheetVisibilityEffect(sheetVisibility = sheetVisibility.value, sheetState = sheetState.currentValue)

    // Read separately from the value at 220, so the two can differ by the time between the two
    // reads.
    val routeListStateDate = routeViewModel.ntpTimeRepository.toLocalDateTime()

    // Selectable date range: not before five days ago and not outside the stored service period
    val daysAhead = 5
    // The service period is the one the journey planner's init stored (the repository falls back
    // to MIN_DATE and MAX_DATE when it has none).
    val privarelRepository = routeCustomDateTimeVm.privarelRepository
    // The lower bound is the current date minus daysAhead days, but never earlier than the
    // beginning of service. Example: today 10th and service beginning 7th gives 5th, which is not
    // after 7th, so 7th is used. Service beginning 3rd leaves 5th.
    val dateStart = routeCustomDateTimeVm.ntpTimeRepository.toLocalDateTime().minusDays(daysAhead.toLong()).toLocalDate()
    val minDate = privarelRepository.getBeginningOfServiceDate()
    val safeDateStart = if (!dateStart.isAfter(minDate)) minDate else dateStart
    // Converting to the start of day in the Berlin zone and back yields the same calendar date as
    // safeDateStart.
    val dateStartSafe = safeDateStart.atStartOfDay(TimeZones.berlin).toLocalDate()
    // The end of the selectable range is the stored end of service. Unlike the start, it is not
    // combined with the current date.
    val dateEndSafe = privarelRepository.getEndOfServiceDate().atStartOfDay(TimeZones.berlin).toLocalDate()

    // Keyed on the remembered MutableState, so a new lambda is created only when
    // delegateDepartureOption is re-created at 224. The lambda writes the departure/arrival choice
    // that the confirm, reset and schedule callbacks read later.
    val onFilterClick = remember(delegateDepartureOption) { { isDeparture: Boolean -> delegateDepartureOption.value = isDeparture } }
    // Reads via.value when clicked, not when the lambda is created, so the current via is passed
    // even though via is a State object.
    val onTimeChange = remember(onViaClick, via) { { onViaClick(via.value) } }

    // The callbacks read .value inside their lambdas, so they use the state current at click time.
    // onSortClick and onMapClick take the same path and differ only in the analytics event they
    // log.
    RouteResultScreen(
        state = sheetState,
        listState = listState,
        dragState = dragState,
        routeListState = routeListState.value,
        customDateTime = customDateTime.value,
        customTimeState = customDateTimeState.value,
        sheetVisibility = sheetVisibility.value,
        origin = pendingRoute.value?.first,
        via = via.value,
        destination = pendingRoute.value?.second,
        today = routeListStateDate,
        activeSortings = RouteSortings.activeSortings(),
        routeSelectedFilters = routeSelectedFilters.value.toImmutableSet(),
        delegateDepartureOption = delegateDepartureOption.value,
        routeIsRefreshing = isRefreshing.value,
        routeShowSharedElementTransitions = routeViewModel.showSharedElementTransitions,
        dateStart = dateStartSafe,
        dateEnd = dateEndSafe,
        dateSelected = customDate.value,
        timeSelected = customTime.value,
        onOpen = {
            analyticsVm.trackViaClick()
            onViaClick(null)
        },
        onSheetStateChange = { first, second -> routeCustomDateTimeVm.onSheetStateChange(first, second) },
        onDateSelected = { dateTime, isDeparture -> routeCustomDateTimeVm.onDateSelected(dateTime, isDeparture) },
        onRefresh = { analyticsVm.trackRefresh() },
        onItemClick = {
            analyticsVm.trackDateTimeConfirm()
            routeViewModel.onDateTimeConfirm(routeCustomDateTimeVm.selectedDateTime(), delegateDepartureOption.value)
        },
        onDetailClick = {
            analyticsVm.trackDateTimeReset()
            routeCustomDateTimeVm.reset()
            routeViewModel.onDateTimeReset(delegateDepartureOption.value)
        },
        onFilterClick = onFilterClick,
        onSortClick = {
            analyticsVm.trackSearch()
            routeViewModel.onSearch()
            onSearchClick(pendingRoute.value?.first, via.value, pendingRoute.value?.second, customDateTimeState.value, sheetVisibility.value)
        },
        onShareClick = { routeViewModel.onShareClick(it) },
        onRetryClick = {
            analyticsVm.trackRetry()
            routeViewModel.onRetry()
        },
        onCancel = {
            analyticsVm.trackBack()
            onNavigationClick()
        },
        onLocaleClick = {
            analyticsVm.trackLocaleClick()
            routeViewModel.onLocaleClick()
        },
        onTimeClick = {
            analyticsVm.trackTimeClick()
            routeViewModel.onTimeClick()
        },
        onDateClick = {
            analyticsVm.trackFilterChange(routeSelectedFilters.value)
            routeViewModel.onDateClick(context, it)
        },
        onLinkClick = { link ->
            analyticsVm.trackLinkClick(routeSelectedFilters.value)
            routeViewModel.onLinkClick(context, link)
        },
        onBottomBarClick = { routeViewModel.onBottomBarClick() },
        onSheetDismiss = { routeViewModel.onSheetDismiss() },
        onSelectDate = { _, dateTime, item, _ ->
            analyticsVm.trackAnnouncementsClick()
            onAnnouncementsClick(dateTime, item)
        },
        onSchedule = { item, id, _ ->
            analyticsVm.trackScheduleClick(routeSelectedFilters.value)
            onScheduleClick(item, via.value, delegateDepartureOption.value, routeSelectedFilters.value)
        },
        onScheduleDetail = { item, _, _ ->
            analyticsVm.trackSchedulePriceClick()
            onSchedulePriceClick(item)
        },
        onMapClick = {
            analyticsVm.trackMapClick()
            routeViewModel.onSearch()
            onSearchClick(pendingRoute.value?.first, via.value, pendingRoute.value?.second, customDateTimeState.value, sheetVisibility.value)
        },
        onFilterReset = {
            analyticsVm.trackFilterReset()
            routeViewModel.onFilterReset()
        },
        onSortReset = {
            analyticsVm.trackSortReset()
            routeViewModel.onSortReset(sheetVisibility.value)
        },
        onPriceClick = {
            analyticsVm.trackPriceClick()
            routeViewModel.onPriceClick(isSwapping.value)
        },
        onHeaderClick = { routeViewModel.onHeaderClick() },
        onTimeChange = onTimeChange,
        onLoadMore = routeViewModel::loadAdditionalSchedules,
        onSwap = routeViewModel::swapLocations,
        // The via removed, the connections are searched again without it.
        onRemoveVia = { routeViewModel.viaState.value = null },
    )
}
