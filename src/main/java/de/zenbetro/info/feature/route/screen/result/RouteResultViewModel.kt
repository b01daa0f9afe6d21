package de.zenbetro.info.feature.route.screen.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.RouteResultRealtimeUpdateRepository
import app.clock.StepDefaults
import app.clock.TimestampSource
import app.journey.search.CoordinateLookup
import app.linecolor.AppConfig
import app.places.LocationSource
import app.route.mode.Route
import app.route.result.ClearSelection
import app.route.result.Loading
import app.route.result.LoadingAdditional
import app.route.result.ResultState
import app.route.result.errorEmitCoroutine
import app.route.result.loadSchedules
import app.route.result.NewResult
import app.route.result.RouteGeneralError
import app.route.result.RouteResultEvent
import app.route.result.RouteResultLoadLambda
import app.route.result.RouteResultState
import app.route.result.UpdatedResult
import app.route.detail.ShareAction
import app.route.share.buildRouteSummary
import app.route.result.loadScheduleInfo
import app.route.state.CustomTime
import app.route.state.SheetVisibility
import app.route.state.TimeState
import app.routeoptions.PenaltyRepository
import app.routeoptions.IconPairRouteOption
import app.routeoptions.RouteOption
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.navigation.argument.RouteResultArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import location.OptionFilters
import java.time.LocalDateTime

/**
 * The route result screen (route/result): the connections from start to destination at the chosen
 * time with the chosen route options. A change of the start or destination, the time, the via stop
 * or the options loads the connections anew (through [RouteResultLoadLambda]).
 */
class RouteResultViewModel(
    private val savedStateHandle: SavedStateHandle,
    val privarelRepository: CoordinateLookup,
    val ntpTimeRepository: TimestampSource,
    val routeOptionRepository: PenaltyRepository,
    val config: AppConfig,
    val routeResultRealtimeUpdateRepository: RouteResultRealtimeUpdateRepository,
) : ViewModel() {

    private val argument: RouteResultArgument = requireNotNull(savedStateHandle.get<RouteResultArgument>("argument"))

    val pendingRoute = MutableStateFlow<Pair<LocationSource, LocationSource>?>(argument.start to argument.dest)
    val pendingRouteFlow: StateFlow<Pair<LocationSource, LocationSource>?> = pendingRoute.asStateFlow()

    val viaState = MutableStateFlow<Place?>(argument.via)
    val viaFlow: StateFlow<Place?> = viaState.asStateFlow()

    /** The time the search is made for; null searches departures from now. */
    val dateTimeState = MutableStateFlow<TimeState?>(
        argument.currentDateTime?.let { CustomTime(argument.currentDateTimeIsDeparture, false, it) },
    )
    val dateTimeStateFlow: StateFlow<TimeState?> = dateTimeState.asStateFlow()

    /** The date-time sheet; it opens at once when the screen was asked to show it. */
    private val dateTimeContainer = MutableStateFlow(if (argument.showDateTime) SheetVisibility.SHOWN else SheetVisibility.HIDDEN)
    val dateTimeContainerFlow: StateFlow<SheetVisibility> = dateTimeContainer.asStateFlow()

    /** Options of a deep link stay in memory for this search only; otherwise the stored ones apply. */
    var deeplinkRouteOptions: Set<RouteOption>? = argument.deeplinkRouteOptions
    val lazyStart = MutableStateFlow(deeplinkRouteOptions?.let { MutableStateFlow(it) })

    /** The options the last search was made with, as the options sheet shows them. */
    val routeSelectionState = MutableStateFlow<Set<RouteOption>>(emptySet())
    val routeSelectionFlow: StateFlow<Set<RouteOption>> = routeSelectionState.asStateFlow()

    /** Loading until the first search ends (its load shows no loading state of its own). */
    val routeResultState = MutableStateFlow<RouteResultState>(Loading.instance)
    val routeResultStateFlow: StateFlow<RouteResultState> = routeResultState.asStateFlow()

    val isRefreshing = MutableStateFlow(false)

    /** Whether the search is for departures (true) or arrivals. */
    var isRefreshingFlow: Boolean = true

    val isSwapping = MutableStateFlow(false)
    val isSwappingFlow: StateFlow<Boolean> = isSwapping.asStateFlow()

    var showSharedElementTransitions: Boolean = argument.showSharedElementTransitions

    var selectedDateTime: LocalDateTime = ntpTimeRepository.toLocalDateTime()
    /** When the shown connections were last loaded or shifted to the clock; null before the first. */
    val lastUpdateTime = MutableStateFlow<LocalDateTime?>(null)
    val selectedRouteOptionFlow: StateFlow<LocalDateTime?> = lastUpdateTime.asStateFlow()

    /** Events for the screen, such as a failed reload. */
    val routeOptionEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val routeOptionEventFlow = routeOptionEvents

    var fetchJob: Job? = null
    var realtimeJob: Job? = null

    private val reloads = MutableStateFlow(0)

    init {
        viewModelScope.launch {
            pendingRoute.filterNotNull().collectLatest { (from, to) ->
                // a swap is done once the search of its way starts
                isSwapping.value = false
                val loadedOnce = Ref.BooleanRef()
                coroutineScope {
                    val options = flow { loadScheduleInfo(this@RouteResultViewModel) }
                        .onEach { routeSelectionState.value = it }
                    combine(dateTimeState, options, viaState, reloads) { time, selected, via, _ -> Triple(time, selected, via) }
                        .collectLatest { RouteResultLoadLambda(this@RouteResultViewModel, loadedOnce, from, to, this).invoke(it) }
                }
            }
        }
    }

    /** The route whose connections are shown: earlier and later connections continue its search. */
    private var shownRoute: Route? = null

    /** Shows the connections of [route]; [isUpdate] marks a refresh of the list already shown. */
    fun showRouteResponse(route: Route, isUpdate: Boolean) {
        shownRoute = route
        val now = ntpTimeRepository.toLocalDateTime()
        val infos: List<ScheduleInfo> = route.schedules.map { StepDefaults.createScheduleInfo(it, now, emptySet()) }
        val recommended = route.recommendedSchedule?.let { StepDefaults.createScheduleInfo(it, now, emptySet()) }
        isRefreshing.value = false
        routeResultState.value = if (isUpdate) {
            UpdatedResult(recommended, infos, route.continuousSearchBefore != null || route.continuousSearchAfter != null)
        } else {
            NewResult(recommended, infos)
        }
        lastUpdateTime.value = now
        // the realtime updates the route detail stores replace their connections in the list
        realtimeJob?.cancel()
        realtimeJob = viewModelScope.launch {
            routeResultRealtimeUpdateRepository.results.collect { updates -> (routeResultState.value as? ResultState)?.let { routeResultState.value = it.withRealtimeUpdate(updates) } }
        }
    }

    /** Applies [route] loaded with earlier or later connections to the list. */
    fun applySchedules(route: Route, info: ScheduleInfo?, forceUpdate: Boolean) {
        if (forceUpdate || routeResultState.value !is UpdatedResult) showRouteResponse(route, true)
    }

    /**
     * Adds the connections before ([earlier]) or after the shown ones to the list; a failed load
     * shows the list as it was and reports the error.
     */
    fun loadAdditionalSchedules(earlier: Boolean) {
        val shown = routeResultState.value as? ResultState ?: return
        val route = shownRoute ?: return
        fetchJob?.cancel()
        routeResultState.value = LoadingAdditional(shown.recommendedScheduleInfo, shown.scheduleInfos, earlier, !earlier)
        fetchJob = viewModelScope.launch {
            try {
                loadSchedules(this@RouteResultViewModel, route, earlier, shown)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorEmitCoroutine(this@RouteResultViewModel, e, route)
            }
        }
    }

    /**
     * Applies [option] to the options of this search: a deep link's options change in memory, the
     * user's stored options are replaced.
     */
    fun selectRouteOption(option: RouteOption) {
        val inMemory = lazyStart.value
        if (inMemory != null) {
            val updated = OptionFilters.applyOption(inMemory.value, option)
            deeplinkRouteOptions = updated
            inMemory.value = updated
        } else {
            viewModelScope.launch { routeOptionRepository.replacePenalties(option) }
        }
    }

    fun setDateTimeState(visibility: SheetVisibility) {
        dateTimeContainer.value = visibility
    }

    /** Searches for [dateTime], as a departure or an arrival time. */
    fun setDateTime(dateTime: LocalDateTime, isDeparture: Boolean) {
        val today = ntpTimeRepository.toLocalDateTime().toLocalDate()
        dateTimeState.value = CustomTime(isDeparture, dateTime.toLocalDate() == today, dateTime)
    }

    fun onDateTimeConfirm(dateTime: LocalDateTime, isDeparture: Boolean) {
        setDateTime(dateTime, isDeparture)
        setDateTimeState(SheetVisibility.HIDDEN)
    }

    /** Back to departures from now; the departure-or-arrival choice of the sheet is not kept. */
    fun onDateTimeReset(@Suppress("UNUSED_PARAMETER") isDeparture: Boolean) {
        dateTimeState.value = null
        setDateTimeState(SheetVisibility.HIDDEN)
    }

    /** Exchanges start and destination, which loads the connections of the way back. */
    fun swapLocations() {
        val route = pendingRoute.value ?: return
        isSwapping.value = true
        pendingRoute.value = route.second to route.first
    }

    fun onRetry() {
        isRefreshing.value = true
        reloads.value++
    }

    /**
     * The screen's one-off events: the snackbar message of each route result action (a failed load
     * of further connections, or none found).
     */
    val events: Flow<RouteResultEvent> = routeOptionEvents.mapNotNull { action ->
        when (action) {
            is RouteGeneralError -> RouteResultEvent.Error(R.string.error_route_general)
            is ClearSelection -> RouteResultEvent.Error(R.string.error_route_no_additional)
            RouteResultEvent.ViaResult -> RouteResultEvent.ViaResult
            else -> null
        }
    }

    /** The via stop picked on the via search (handed back in the entry's saved state) is searched with. */
    suspend fun onViaResult(place: Place) {
        viaState.value = place
        routeOptionEvents.emit(RouteResultEvent.ViaResult)
    }

    /** Whether the route options sheet is open, as the screen reports each settled sheet value. */
    val optionsSheetOpen = MutableStateFlow(false)

    fun onSheetClose() {
        optionsSheetOpen.value = false
    }

    fun onSheetOptionChange() {
        optionsSheetOpen.value = true
    }

    fun onSheetDismiss() = onSheetClose()

    /** The screen goes back to the route search: the loading and the realtime updates stop. */
    fun onSearch() {
        fetchJob?.cancel()
        realtimeJob?.cancel()
    }

    /** Opens [link] of the options sheet in a browser. */
    fun onLinkClick(context: Context, link: String?) {
        if (link != null) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The header shows the search's date and time: a click opens the date-time sheet. */
    fun onHeaderClick() = setDateTimeState(SheetVisibility.SHOWN)

    /**
     * Shares this search as its search link (start, via, destination, the chosen time or now,
     * departing or arriving per [isDeparture]), as a [ShareAction] on the action channel like the
     * route detail's share. A contact as start or destination has no link, so nothing is shared.
     */
    fun onShareClick(isDeparture: Boolean) {
        val start = pendingRoute.value?.first as? Place ?: return
        val dest = pendingRoute.value?.second as? Place ?: return
        val time = (dateTimeState.value as? CustomTime)?.datetime ?: ntpTimeRepository.toLocalDateTime()
        val link = buildRouteSummary(start, dest, viaState.value, time, isDeparture, routeSelectionState.value)
        viewModelScope.launch { routeOptionEvents.emit(ShareAction(listOfNotNull(start.fullName, dest.fullName).joinToString(" - "), StringBuilder(link))) }
    }

    /** The options sheet is closed with its close button. */
    fun onLocaleClick() = onSheetClose()

    /** The options sheet is closed with Done (its switched options are applied as they change). */
    fun onTimeClick() = onSheetClose()

    /** Searches at the chosen time (or now) as a departure ([isDeparture]) or an arrival. */
    fun onDateClick(@Suppress("UNUSED_PARAMETER") context: Context, isDeparture: Boolean) {
        setDateTime((dateTimeState.value as? CustomTime)?.datetime ?: ntpTimeRepository.toLocalDateTime(), isDeparture)
    }

    /** The bar under the header opens the date-time sheet, or closes it when open. */
    fun onBottomBarClick() = setDateTimeState(if (dateTimeContainer.value == SheetVisibility.SHOWN) SheetVisibility.HIDDEN else SheetVisibility.SHOWN)

    /**
     * Back to the default route options (OptionFilters.defaultOptions): a deep link's options in
     * memory are replaced, the stored ones get each default and their left-out transport types back.
     */
    fun onFilterReset() {
        val inMemory = lazyStart.value
        if (inMemory != null) {
            deeplinkRouteOptions = OptionFilters.defaultOptions()
            inMemory.value = OptionFilters.defaultOptions()
        } else {
            viewModelScope.launch {
                (OptionFilters.defaultOptions() + routeSelectionState.value.filterIsInstance<IconPairRouteOption>()).forEach { routeOptionRepository.replacePenalties(it) }
            }
        }
    }

    /** Back to departures from now, the date-time sheet left at [visibility]. */
    fun onSortReset(visibility: SheetVisibility) {
        dateTimeState.value = null
        setDateTimeState(visibility)
    }

    /** The price option reloads the connections, unless a swap is loading them already. */
    fun onPriceClick(isSwapping: Boolean) {
        if (!isSwapping) onRetry()
    }
}
