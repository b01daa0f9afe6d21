package de.zenbetro.info.feature.route.screen.detail

import android.content.Context
import android.net.ConnectivityManager
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.argument2.ArgumentRepository
import app.bookmark.alarm.BookmarkedConnectionRepository
import app.bookmark.alarm.BookmarkedConnectionRepositoryImpl
import app.cache.ResultCache
import app.cache.RouteResultRealtimeUpdateRepository
import app.clock.TimestampSource
import app.dispatchers.DispatcherProvider
import location.LocationRepository
import app.startup.SectionSearchLambda
import app.journey.search.CoordinateLookup
import app.linecolor.AppConfig
import app.route.detail.AlertState
import app.route.detail.CollectRouteUpdatesCoroutine
import app.route.detail.CollectVisibilityCoroutine
import app.route.detail.RouteDetailLoader
import app.bookmark.alarm.StateBase
import app.route.detail.CollectBookmarkStatesCoroutine
import app.route.detail.EmitErrorCoroutine
import app.route.detail.RouteAction
import app.route.detail.RouteDetailEvent
import app.route.detail.RouteShareCoroutine
import app.route.detail.RetryState
import app.route.detail.RouteDetailUiState
import app.route.detail.RouteState
import app.route.detail.RouteStateEmpty
import app.route.detail.RouteStateError
import app.route.detail.RouteStateIdle
import app.route.detail.RouteStateSuccess
import app.route.detail.RouteTreeNode
import app.route.detail.SectionElement
import app.route.detail.SectionElementHash
import app.route.detail.ScheduleInfoCoroutine
import app.route.detail.ScheduleLoader
import app.route.detail.ReminderAction
import app.route.detail.ReloadState
import app.route.detail.ReminderRemoved
import app.route.detail.emitNearestCoordinateIfCloseEnough
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import app.route.detail.LoadState
import app.route.detail.LoadingState
import de.zenbetro.info.repositories.repository.location.Coordinate
import route.update.RouteRepository
import app.settings.SettingsRepository
import app.settings.SettingsStore
import app.parcel.NamedTransportType
import app.tooltip2.TooltipRepository
import app.error.ErrorState
import app.util.exceptionHandler
import de.zenbetro.info.navigation.argument.RouteDetailArgument
import de.zenbetro.info.navigation.deeplink.RouteDetailDeeplink
import ui.component.FilterState
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.locality.attention.SheetContentState
import kotlinx.coroutines.launch

class RouteDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val argumentRepository: ArgumentRepository,
    val privarelRepository: CoordinateLookup,
    val ntpTimeRepository: TimestampSource,
    val bookmarkedConnectionRepository: BookmarkedConnectionRepository,
    val routeRepository: RouteRepository,
    val tooltipRepository: TooltipRepository,
    val config: AppConfig,
    val locationManager: LocationRepository,
    val settings: SettingsStore,
    val dispatcherProvider: DispatcherProvider,
    val connectivityManager: ConnectivityManager,
    val routeResultRealtimeUpdateRepository: RouteResultRealtimeUpdateRepository
) : ViewModel() {

    /**
     * Kept so a new load can replace a running one.
     */
    var loadJob: Job? = null

    /**
     * Only one polling job runs at a time; startRealtimeUpdates cancels the old one before
     * starting another.
     */
    var realtimeUpdateJob: Job? = null

    /**
     * Both navigation inputs are nullable; the load logic has to cope with either one being
     * absent.
     */
    val argument: String? = savedStateHandle.get<String>("argument")

    val deeplink: RouteDetailDeeplink? = savedStateHandle.get<RouteDetailDeeplink>("deeplink")

    val mutableRouteState: MutableStateFlow<RouteState> = MutableStateFlow(RouteStateIdle)

    val state: StateFlow<RouteState> = mutableRouteState.asStateFlow()

    val mutableLoadingState: MutableStateFlow<LoadState> = MutableStateFlow(LoadingState.instance)

    val loadingState: StateFlow<LoadState> = mutableLoadingState.asStateFlow()

    /** The error the screen shows; null while there is none. */
    val mutableErrorState: MutableStateFlow<ErrorState?> = MutableStateFlow(null)

    val errorState: StateFlow<ErrorState?> = mutableErrorState.asStateFlow()

    val actionChannel: MutableSharedFlow<RouteDetailEvent> = MutableSharedFlow()

    val actionFlow: SharedFlow<RouteDetailEvent> = actionChannel.asSharedFlow()

    val mutableScheduleState: MutableStateFlow<StateBase> = MutableStateFlow(app.bookmark.alarm.RouteState.defaultInstance)

    val scheduleState: StateFlow<StateBase> = mutableScheduleState.asStateFlow()

    val mutableAlertState: MutableStateFlow<AlertState> = MutableStateFlow(AlertState.Initial)

    val alertState: StateFlow<AlertState> = mutableAlertState.asStateFlow()

    val eventChannel: MutableSharedFlow<Coordinate> = MutableSharedFlow()

    val eventFlow: SharedFlow<Coordinate> = eventChannel.asSharedFlow()

    /**
     * Seeded with the current time so timeState never starts empty.
     */
    val mutableTimeState: MutableStateFlow<LocalDateTime> =
        MutableStateFlow(ntpTimeRepository.toLocalDateTime())

    val timeState: StateFlow<LocalDateTime> = mutableTimeState.asStateFlow()

    val mutableSheetContentState: MutableStateFlow<SheetContentState> = MutableStateFlow(SheetContentState())

    val sheetContentState: StateFlow<SheetContentState> = mutableSheetContentState.asStateFlow()

    val refreshChannel: MutableSharedFlow<RouteAction> = MutableSharedFlow()

    val refreshFlow: SharedFlow<RouteAction> = refreshChannel.asSharedFlow()

    val mutableSelectionState: MutableStateFlow<Set<SectionElementHash>> = MutableStateFlow(emptySet())

    val mutableFilterState: MutableStateFlow<Set<SectionElementHash>> = MutableStateFlow(emptySet())

    /**
     * WhileSubscribed(0) stops the combination as soon as the last subscriber leaves; null means
     * nothing combined yet.
     */
    val uiStateFlow: StateFlow<RouteDetailUiState?> = combine(
        state,
        mutableSelectionState,
        mutableFilterState,
    ) { routeState, selection, filter ->
        // SectionSearchLambda's kind 2 is the compiled combine body, called with this coroutine's
        // continuation.
        suspendCoroutineUninterceptedOrReturn<RouteDetailUiState?> { continuation ->
            SectionSearchLambda(this, null, 2).invoke(routeState, selection, filter, continuation)
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(0),
        null,
    )

    init {
        // Four independent collectors; each has its own handler, so one failing doesn't stop the
        // others.
        loadJob = viewModelScope.launch(
            exceptionHandler(),
            block = { RouteDetailLoader(this@RouteDetailViewModel) },
        )
        viewModelScope.launch(
            exceptionHandler { error -> viewModelScope.launch(block = EmitErrorCoroutine(this, error)) },
            block = CollectVisibilityCoroutine(this),
        )
        viewModelScope.launch(
            exceptionHandler(),
            block = { CollectBookmarkStatesCoroutine(this@RouteDetailViewModel) },
        )
        viewModelScope.launch(
            exceptionHandler(),
            block = CollectRouteUpdatesCoroutine(this),
        )
    }

    fun startRealtimeUpdates(silent: Boolean, duration: Long?) {
        // Cancel before the check, so leaving the success state also stops polling.
        realtimeUpdateJob?.cancel()

        if (state.value !is RouteStateSuccess) {
            return
        }

        // Remote value is in seconds with a default of 60; 60 * 1000 = 60000 ms between polls.
        val interval = config.routeConfig.getLong(60, "realtimeUpdateIntervalInSeconds") * 1000

        // The first update follows after [duration] (0: at once) or, without one, a whole interval;
        // a silent run fetches without showing the loading state.
        realtimeUpdateJob = viewModelScope.launch(exceptionHandler()) {
            delay(duration ?: interval)
            while (true) {
                if (!silent) mutableLoadingState.value = LoadingState.instance
                fetchRealtimeUpdate()
                mutableLoadingState.value = RetryState.instance
                delay(interval)
            }
        }
    }

    /**
     * A result from an activity the screen started (calendar, share, settings) restarts the
     * realtime updates at once and silently.
     */
    fun onActivityResult(result: ActivityResult) {
        startRealtimeUpdates(true, 0L)
    }

    /**
     * The screen is shown: realtime updates start. Coming back after onStop counts like coming
     * back from another activity, so the first update runs at once and silently.
     */
    fun onStart(wasStopped: Boolean) {
        startRealtimeUpdates(wasStopped, if (wasStopped) 0L else null)
    }

    /** The screen is hidden: realtime polling stops until the next onStart. */
    fun onStop() {
        realtimeUpdateJob?.cancel()
    }

    /**
     * The error's retry: a loaded route fetches its realtime update at once (showing the loading
     * state), a route that failed to load is loaded again.
     */
    fun retry() {
        mutableErrorState.value = null
        if (state.value is RouteStateSuccess) {
            startRealtimeUpdates(false, 0L)
        } else {
            loadJob?.cancel()
            loadJob = viewModelScope.launch(exceptionHandler()) { RouteDetailLoader(this@RouteDetailViewModel) }
        }
    }

    /** Records that the person expanded [section] in the detail sheet. */
    fun onSectionExpanded(section: Section) {
        mutableSheetContentState.update { it.copy(expandedSections = it.expandedSections + section) }
    }

    /** The time picked on the screen becomes the time the connection is shown at. */
    fun onTimeSelected(time: LocalDateTime) {
        mutableTimeState.value = time
    }

    /**
     * Adds the connection [info], as the search of [argument] found it, to the calendar or shares it
     * ([action]: the detail's calendar or share item), as a subject and a text of its numbered steps
     * (RouteShareCoroutine emits the calendar or share action).
     */
    fun shareRoute(context: Context, info: ScheduleInfo, argument: RouteDetailArgument, action: FilterState) {
        viewModelScope.launch(exceptionHandler()) {
            RouteShareCoroutine(
                info, context, argument.searchVia, argument.searchDateTimeIsDeparture, argument.routeOptions,
                action, this@RouteDetailViewModel,
            ).run()
        }
    }

    /**
     * The reminder bell of the shown connection: reads its stored reminder; one that is on is
     * switched off (ensureDefaultReminder), otherwise the reminder dialog opens (ScheduleInfoCoroutine).
     * The screen tracks the click with the alert state it showed.
     */
    fun onAlertsClick(info: ScheduleInfo, alertState: AlertState) {
        viewModelScope.launch(exceptionHandler(), block = ScheduleInfoCoroutine(this, info))
    }

    /**
     * The connection's pin: saves the shown connection with the search of [argument] (its via
     * place, departure flag and route options), or removes it when it is saved (ScheduleLoader).
     */
    fun onReminderClick(info: ScheduleInfo, argument: RouteDetailArgument) {
        viewModelScope.launch(exceptionHandler()) {
            ScheduleLoader(
                this@RouteDetailViewModel, info, argument.searchVia, argument.searchDateTimeIsDeparture,
                argument.routeOptions,
            ).load()
        }
    }

    /**
     * The screen is shown: the user's position is offered for the connection's first path
     * (emitNearestCoordinateIfCloseEnough), and while [coroutineScope] lives the view model's
     * one-off events reach the screen: a saved connection (unless asking for a reminder was stopped),
     * or the bell without a reminder on, opens the reminder dialog, a removed connection shows its
     * snackbar. [onSectionsChanged] is the sheet's section holder; nothing here picks sections for
     * it yet.
     */
    fun onScreenShown(
        argument: RouteDetailArgument,
        coroutineScope: CoroutineScope,
        onSectionsChanged: (List<Section>) -> Unit,
        onShowSnackbar: suspend (Int) -> Unit,
        onShowReminderDialog: () -> Unit,
    ) {
        val path = argument.scheduleInfo.schedule.sections.firstOrNull()?.path.orEmpty()
        viewModelScope.launch(exceptionHandler()) { emitNearestCoordinateIfCloseEnough(path) }
        coroutineScope.launch {
            actionFlow.collect { event ->
                when (event) {
                    // the pin's bookmark asks for a reminder until the stop-asking prompt's "Don't ask again"
                    is ReminderAction -> if ((settings as SettingsRepository).reminderDismissedState.value != true) onShowReminderDialog()
                    is ReloadState -> onShowReminderDialog()
                    is ReminderRemoved -> onShowSnackbar(
                        if (event.wasReminderSet) R.string.route_bookmark_cleared_with_reminders else R.string.route_bookmark_cleared
                    )
                    else -> Unit
                }
            }
        }
    }

    suspend fun fetchRealtimeUpdate() {
        // Without a loaded route or schedule info there is nothing to update.
        val currentState = state.value as? RouteStateSuccess ?: return

        val scheduleInfo = currentState.scheduleInfo ?: return

        // A failed update (null) leaves the route as it is.
        val response = routeRepository(scheduleInfo.buildSegments()) ?: return

        // The state may have changed while the update was loading.
        val latestState = state.value
        // Any state other than success means the route was replaced or reset; the response is
        // dropped.
        if (latestState is RouteStateError || latestState is RouteStateEmpty ||
            latestState is RouteStateIdle || latestState !is RouteStateSuccess
        ) {
            return
        }

        // Builds on the latest tree rather than the one captured before loading, so concurrent
        // changes aren't overwritten.
        val routeTree = latestState.routeTreeNode
        val time = ntpTimeRepository.toLocalDateTime()
        // A response that can't be applied throws, which reaches the coroutine's exception
        // handler.
        val updatedTree = routeTree.replaceSection(response, time, null)
            ?: error("Couldn't apply realtime update response.")

        // The clock is read again here, so this time can be slightly later than the one used for
        // the tree.
        val updatedScheduleInfo = updatedTree.getScheduleInfo(ntpTimeRepository.toLocalDateTime(), scheduleInfo)

        (routeResultRealtimeUpdateRepository as ResultCache).put(updatedScheduleInfo)

        (bookmarkedConnectionRepository as BookmarkedConnectionRepositoryImpl)
            .updateBookmarkedConnections(listOf(updatedScheduleInfo))

        // Result cache and bookmarks are updated before the state, so observers never see a newer
        // state than what is stored.
        mutableRouteState.value = RouteStateSuccess(latestState.route, updatedTree, updatedScheduleInfo)
    }

    /**
     * Builds a linked tree from a section list: each node holds the elements for one or two
     * sections and has at most one child for the rest. Returns null for an empty list.
     */
    fun UpdateSubscriptionLoader(
        sections: List<Section>,
        index: Int = 0,
        parent: SectionElementHash? = null,
        time: LocalDateTime,
        silent: Boolean = true,
    ): RouteTreeNode? {
        var node: RouteTreeNode? = null

        if (!sections.isEmpty()) {
            // Only the first two sections are looked at per level; the rest go to recursion.
            val firstTwo = sections.take(2)
            val first = firstTwo.getOrNull(0)
            val second = firstTwo.getOrNull(1)

            // The first two sections form one element when only the first one is a footpath;
            // the second one leads then.
            val grouped = buildList<Section?> {
                // A lone section, or a footpath as second section, stays on its own.
                if (second == null || second.isFootpathType()) {
                    add(first)
                } else if (first == null || !first.isFootpathType()) {
                    // A first section that isn't a footpath also stands alone.
                    add(first)
                } else {
                    // Footpath first, non-footpath second: the second leads and the footpath
                    // becomes its companion.
                    add(second)
                    add(first)
                }
            }.filterNotNull()

            // Empty only if sections held nulls, which filterNotNull removed.
            val section = grouped.getOrNull(0)
            if (section != null) {
                val nextSection = grouped.getOrNull(1)
                // For example, if index is 0 and two sections were grouped, the child starts at
                // index 2.
                val element = SectionElement(index, section, nextSection, lastUpdateTime = time)
                val elementHash = element.totalLength

                // The remaining sections become the child tree of this element.
                val remaining = (sections - grouped.toSet()).takeIf { it.isNotEmpty() }
                if (remaining != null) {
                    // Recursion depth grows with the number of sections, one level per element.
                    node = UpdateSubscriptionLoader(
                        remaining,
                        grouped.size + index,
                        SectionElementHash(elementHash),
                        time,
                    )
                }

                val elements = buildList {
                    add(element)
                    // An extra loading variant is added only when silent and the line is public
                    // transport (the legs buildSegments asks realtime updates for); the recursive
                    // call never passes silent, so the default true applies below.
                    if (silent && section.line.transportationType is NamedTransportType) {
                        add(SectionElement(index, section, nextSection, true, time))
                    }
                }

                // The child is keyed by this element's hash, matching the parent hash passed to
                // it.
                val children: Map<SectionElementHash, RouteTreeNode> = if (node != null) {
                    mapOf(SectionElementHash(elementHash) to node)
                } else {
                    emptyMap()
                }

                node = RouteTreeNode(parentHash = parent, sectionElements = elements, children = children)
            }
        }

        return node
    }
}
