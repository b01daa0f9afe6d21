/*
 * Shows the detail of one route. routeDetailScreen reads the view model's route state and chooses
 * between a loading view, a fullscreen error with a close button, and, on success,
 * routeDetailScreenWithModels. That composable collects the view model flows, ties in lifecycle,
 * analytics, snackbars and an activity-result launcher, and keeps the selected sections and the
 * sheet state. It then passes all of this to routeDetailContent as plain values and callbacks, and
 * routeDetailContent only builds RouteDetailScaffoldContent. The sheet state is shared by all of
 * them: back and close collapse an expanded sheet before leaving the screen, and a section click
 * expands it.
 */
package app.route.detail

import android.content.Context
import app.bookmark.alarm.StateBase
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.navigation.argument.RouteDetailArgument
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import de.zenbetro.info.ticketing.TicketingViewModel
import app.error.ConnectionNoLongerExistsError
import app.error.ErrorState
import ui.component.Toolbar
import ui.component.JustNowValue
import ui.fullscreen.FullscreenError
import app.error.GeneralError
import ui.fullscreen.FullscreenLoading
import tooltip.TooltipController
import app.lifecycle.LifecycleEvent
import androidx.compose.runtime.derivedStateOf
import ui.component.ExpandableSheetState
import ui.component.FilterState
import app.locality.attention.SheetContentState
import ui.component.SheetValue
import app.locality.attention.rememberExpandableSheetState
import androidx.compose.ui.platform.LocalContext
import app.route.compose.LocalTooltipController
import app.route.compose.LocalSnackbarHostState
import app.tracking.LoadState as TicketState
import app.util.isTablet
import kotlinx.coroutines.launch
import app.ui.event.ConnectionDetailScreen
import app.ui.event.ConnectionDetails
import app.ui.event.ReminderAction
import app.ui.event.ReminderToggle
import app.ui.event.SwipeAction
import app.web.trackCloseClick

import java.time.LocalDateTime

/**
 * Shows the given error fullscreen under a toolbar whose action calls onClose. The status bar
 * padding keeps the toolbar below the system bar. routeDetailScreen uses it for both the error and
 * the empty route state, with a different error for each.
 */
@Composable
fun fullscreenErrorWithCloseButton(
    state: ErrorState,
    onClose: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            Toolbar(
                iconRes = onClose,
            )
        },
    ) {
        FullscreenError(error = state)
    }
}

/**
 * Owns the screen's state and side effects, and routeDetailContent draws from them. The three view
 * models default to hiltViewModel(), which returns the same instance for the same owner and key.
 * So within one back-stack entry this RouteDetailViewModel is the one routeDetailScreen already
 * read.
 */
@Composable
fun routeDetailScreenWithModels(
    modifier: Modifier = Modifier,
    argument: RouteDetailArgument,
    routeTreeNode: RouteTreeNode,
    info: ScheduleInfo,
    routeChange: RouteChange?,
    viewModel: RouteDetailViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    ticketingViewModel: TicketingViewModel = hiltViewModel(),
    onNavigationClick: () -> Unit,
    onShowAllStopsClick: (Section, Int, Int) -> Unit,
    onTicketClick: (ScheduleInfo) -> Unit,
    onAnnouncementsClick: (Section, Int) -> Unit,
    onShowReminderDialog: (ScheduleInfo, RouteDetailArgument) -> Unit,
) {
    val context: Context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    val listState: LazyListState = rememberLazyListState()
    // derivedStateOf notifies readers only when the at-top flag flips, not on every scrolled
    // pixel. The flag is true only at item 0 with offset 0. It is passed to the sheet as a lambda
    // so the sheet reads the current value each time it asks.
    val isListAtTop: State<Boolean> = remember(listState) {
        derivedStateOf { listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0 }
    }
    // The starting sheet position depends on the device: tablets open fully expanded and phones
    // half expanded.
    val state: ExpandableSheetState = rememberExpandableSheetState(
        initialValue = if (isTablet(context)) SheetValue.Expanded else SheetValue.HalfExpanded,
        isContentAtTop = { isListAtTop.value },
    )
    // These are the sections the sheet focuses on. A section click sets them, the view model's
    // onSectionsChanged sets them, and dismissing the sheet clears them. The value lives in plain
    // remember, so it is lost when the activity is recreated.
    val selectedSections: MutableState<List<Section>> = remember {
        mutableStateOf(emptyList())
    }
    val scheduleState by viewModel.scheduleState.collectAsStateWithLifecycle()
    val alertState by viewModel.alertState.collectAsStateWithLifecycle()
    val ticketState by ticketingViewModel.stateFlow.collectAsStateWithLifecycle()
    // Kept as a State object rather than a delegate so its value can key the remember below.
    val timeState: State<LocalDateTime> = viewModel.timeState.collectAsStateWithLifecycle()
    val errorState: ErrorState? by viewModel.errorState.collectAsStateWithLifecycle()
    val sheetContentState by viewModel.sheetContentState.collectAsStateWithLifecycle()
    // Recomputed each time timeState emits. The check is strictly later than the start time. For
    // example, with a start of 10:00 and an NTP clock of 10:01 it is true, and at exactly 10:00 it
    // is still false.
    val isOpen = remember(timeState.value) {
        mutableStateOf(viewModel.ntpTimeRepository.toLocalDateTime() > info.schedule.startTime)
    }
    // Rebuilt on each recomposition from the latest timeState value, so the title follows the
    // clock.
    val infoText: String = info.buildTitle(context, timeState.value, false, true)
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result: ActivityResult ->
            viewModel.onActivityResult(result)
        },
    )
    // rememberSaveable keeps the flag across recreation. The first onStart therefore sees false,
    // and every start after a stop sees true, which lets the view model tell a first start from a
    // return.
    val wasStopped = rememberSaveable {
        mutableStateOf(false)
    }
    LifecycleEvent(
        onStart = { viewModel.onStart(wasStopped.value) },
        onStop = {
            wasStopped.value = true
            viewModel.onStop()
        },
    )
    // The Unit key makes this run once while the screen stays in composition. Screen views are
    // tracked once, and onScreenShown gets callbacks that write back into local state or forward
    // to the caller.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreenView(ConnectionDetailScreen.INSTANCE)
        analyticsViewModel.trackScreenView(ConnectionDetails(info.schedule.start.name))
        viewModel.onScreenShown(
            argument = argument,
            coroutineScope = coroutineScope,
            onSectionsChanged = { sections -> selectedSections.value = sections },
            onShowSnackbar = { message -> snackbarHostState.showSnackbar(context.getString(message)) },
            onShowReminderDialog = { onShowReminderDialog(info, argument) },
        )
        // The detail's actions (the share's chooser, the calendar entry, their errors) for as long as the screen shows.
        coroutineScope.launch { ErrorSnackbarCollector(viewModel, snackbarHostState, context)(this) }
    }
    // Restarts whenever the load state changes, so each new load error shows its snackbar once
    // (showErrorSnackbar stays silent for the other states). The launcher is passed so the
    // snackbar's settings action can start an activity, with the result routed to onActivityResult.
    val loadState: State<LoadState> = viewModel.loadingState.collectAsStateWithLifecycle()
    LaunchedEffect(loadState.value) {
        showErrorSnackbar(context, snackbarHostState, launcher, loadState)
    }
    // Enabled only while the sheet is expanded, so back first collapses the sheet. In any other
    // position, back falls through to the normal navigation.
    BackHandler(enabled = state.isExpanded) {
        coroutineScope.launch {
            state.collapse()
        }
    }

    // flowConfig is the current NTP time only when the argument asks to scroll to the current
    // step. Otherwise it is null, and routeDetailContent falls back to the schedule's start time.
    routeDetailContent(
        modifier = modifier,
        info = info,
        routeTreeNode = routeTreeNode,
        scheduleInfoString = infoText,
        scheduleState = scheduleState,
        alertState = alertState,
        errorState = errorState,
        ticketState = ticketState,
        sheetContentState = sheetContentState,
        flowConfig = if (argument.scrollToCurrentStep) viewModel.ntpTimeRepository.toLocalDateTime() else null,
        state = state,
        scrollingState = listState,
        sections = selectedSections.value,
        isOpen = isOpen.value,
        routeChange = routeChange,
        onCloseClick = {
            analyticsViewModel.trackCloseClick()
            if (state.isExpanded) {
                // Mirrors the back handler: when the sheet is expanded, close collapses it instead
                // of leaving the screen.
                coroutineScope.launch {
                    state.collapse()
                }
            } else {
                // Reached only when the sheet is not expanded.
                onNavigationClick()
            }
        },
        onTicketClick = {
            analyticsViewModel.trackTicketClick()
            onTicketClick(info)
        },
        onShareClick = { action: FilterState ->
            analyticsViewModel.trackShareClick()
            viewModel.shareRoute(context, info, argument, action)
        },
        onSectionClick = { section: Section, sections: List<Section> ->
            analyticsViewModel.trackSectionClick(info.schedule.sections.indexOf(section))
            selectedSections.value = sections
            coroutineScope.launch {
                // Opens the sheet on the sections just stored. The analytics index comes from
                // indexOf, which gives -1 for a section that is not in the schedule's own list.
                state.expand()
            }
        },
        onAnnouncementsClick = { section: Section, index: Int, fromSheet: Boolean ->
            analyticsViewModel.trackAnnouncementsClick(index)
            onAnnouncementsClick(section, index)
        },
        onShowAllStopsClick = { section: Section, fromIndex: Int, toIndex: Int, lineName: String, expanded: Boolean ->
            analyticsViewModel.trackShowAllStopsClick(info.schedule.sections.indexOf(section), expanded)
            onShowAllStopsClick(section, fromIndex, toIndex)
        },
        onTrackEvent = { category: String, action: String ->
            analyticsViewModel.trackEvent(category, action)
        },
        onSectionExpanded = { section: Section ->
            viewModel.onSectionExpanded(section)
        },
        onReminderClick = {
            analyticsViewModel.trackReminderClick(scheduleState)
            viewModel.onReminderClick(info, argument)
        },
        onAlertsClick = {
            analyticsViewModel.trackAlertsClick(alertState)
            viewModel.onAlertsClick(info, alertState)
        },
        onSheetDismiss = { selectedSections.value = emptyList() },
        onRetry = { viewModel.retry() },
        onTimeSelected = { time: LocalDateTime ->
            viewModel.onTimeSelected(time)
        },
    )
    // Saved across recreation. AutoScrollToCurrentStep receives the MutableState itself, so it can
    // both read and write the flag.
    val scrolled = rememberSaveable {
        mutableStateOf(false)
    }
    // Keyed on the flag, so it runs on first composition and again only if scrollToCurrentStep
    // changes.
    LaunchedEffect(argument.scrollToCurrentStep) {
        AutoScrollToCurrentStep(
            info = info,
            viewModel = viewModel,
            argument = argument,
            coroutineScope = coroutineScope,
            scrolled = scrolled,
            state = state,
        )
    }
    // Keyed on the settled value, so it fires once per settle, including for the starting value on
    // first composition. A drag that stops between anchors tracks nothing new until the sheet
    // lands.
    LaunchedEffect(state.currentValue.value) {
        // The settled sheet is the new focus: the map alone, the connection alone, or both.
        analyticsViewModel.trackEvent(
            when (state.currentValue.value) {
                SheetValue.Collapsed -> SwipeAction.INSTANCE
                SheetValue.Expanded -> ReminderAction.INSTANCE
                SheetValue.HalfExpanded -> ReminderToggle.INSTANCE
            }
        )
    }
}

/**
 * Holds no data of its own beyond transient sheet visuals. Everything comes in as values and
 * callbacks, and every callback defaults to doing nothing, so the content can be called with only
 * the required data.
 */
@Composable
fun routeDetailContent(
    modifier: Modifier = Modifier,
    info: ScheduleInfo,
    routeTreeNode: RouteTreeNode,
    scheduleInfoString: String,
    scheduleState: StateBase,
    alertState: RouteAlertState,
    errorState: ErrorState?,
    ticketState: TicketState,
    sheetContentState: SheetContentState,
    flowConfig: LocalDateTime? = null,
    state: ExpandableSheetState = rememberExpandableSheetState(),
    scrollingState: LazyListState = rememberLazyListState(),
    sections: List<Section> = emptyList(),
    isOpen: Boolean = false,
    routeChange: RouteChange?,
    onCloseClick: () -> Unit = {},
    onTicketClick: () -> Unit = {},
    onShareClick: (FilterState) -> Unit = {},
    onSectionClick: (Section, List<Section>) -> Unit = { _, _ -> },
    onAnnouncementsClick: (Section, Int, Boolean) -> Unit = { _, _, _ -> },
    onShowAllStopsClick: (Section, Int, Int, String, Boolean) -> Unit = { _, _, _, _, _ -> },
    onTrackEvent: (String, String) -> Unit = { _, _ -> },
    onSectionExpanded: (Section) -> Unit = {},
    onReminderClick: () -> Unit = {},
    onAlertsClick: () -> Unit = {},
    onSheetDismiss: () -> Unit = {},
    onRetry: () -> Unit = {},
    onTimeSelected: (LocalDateTime) -> Unit = {},
) {
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    val localLabels: TooltipController = LocalTooltipController.current
    // Starts at 0.dp and is handed over as a MutableState, so the scaffold content can write it as
    // well as read it.
    val borderRadiusState: MutableState<Dp> = remember {
        mutableStateOf(0.dp)
    }
    // Animates between 20.dp and 0.dp. Passed as cornerRadius, it rounds the corners while the
    // sheet is partly open and flattens them as the sheet expands.
    val maxDetailHeight: State<Dp> = animateDpAsState(if (state.isExpanded) 0.dp else 20.dp)
    // True both when the sheet rests at Expanded and while a drag or animation is heading there.
    // This switches sheetEnabled as soon as the sheet moves toward Expanded, not only once it
    // lands.
    val sheetExpanded = state.anchoredDraggableState.currentValue == SheetValue.Expanded || state.anchoredDraggableState.targetValue == SheetValue.Expanded

    // Passed down as selectedSection. Any non-null section written here is set back to null by the
    // effect below once it has been applied, so the value acts as a one-shot signal.
    val currentSection: MutableState<Section?> = remember {
        mutableStateOf(null)
    }
    LaunchedEffect(currentSection.value) {
        if (currentSection.value != null) {
            currentSection.value = null
        }
    }
    // RouteDetailScaffoldContent(...) returns a function of the box scope. invoke(this) runs it
    // with this BoxWithConstraints scope, which gives the content the measured constraints.
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // The sheet's content holder takes the sheet state, the bookmark (alert) and reminder
        // states, the ticket state for its ticket button and the tooltip host. This screen hands
        // sections, not services: the service callbacks do nothing.
        RouteDetailScaffoldContent(
            sheetState = state,
            sheetEnabled = sheetExpanded,
            scheduleInfo = info,
            density = density,
            sheetBorderRadius = borderRadiusState,
            cornerRadius = maxDetailHeight,
            routeTree = routeTreeNode,
            uiState = routeChange,
            showDetails = isOpen,
            label = scheduleInfoString,
            labelProvider = JustNowValue.INSTANCE,
            dateTime = flowConfig ?: info.schedule.startTime,
            scheduleItemState = scheduleState,
            scheduleItem = alertState,
            listState = scrollingState,
            onBack = onCloseClick,
            onServiceClick = {},
            onServiceItemClick = { _, _ -> },
            onServiceAction = { _, _, _ -> },
            onServiceDetailAction = { _, _, _, _ -> },
            onPageChange = { _, _ -> },
            onIndexChange = {},
            onRefresh = onRetry,
            onShare = onShareClick,
            onFavorite = onReminderClick,
            onAlertsClick = onAlertsClick,
            dialogVisible = remember { mutableStateOf(false) },
            // The map focuses the chosen sections' services; its change banner opens the changed section.
            services = sections.map { it.line },
            routeChange = routeChange,
            onRouteChange = { index ->
                info.schedule.sections.getOrNull(index)?.let { section -> onSectionClick(section, listOf(section)) }
            },
            onDismiss = onSheetDismiss,
            coroutineScope = coroutineScope,
            loadState = ticketState,
            onFabClick = onTicketClick,
            tooltipController = localLabels,
            selectedSection = currentSection,
        ).invoke(this)
    }
}

/**
 * Entry point for the route detail. It needs only navigation callbacks, because the route itself
 * comes from the view model's state.
 */
@Composable
fun routeDetailScreen(
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit,
    onShowAllStopsClick: (Section, Int, Int) -> Unit,
    onTicketClick: (ScheduleInfo) -> Unit,
    onAnnouncementsClick: (Section, Int) -> Unit,
    onShowReminderDialog: (ScheduleInfo, RouteDetailArgument) -> Unit,
) {
    val viewModel: RouteDetailViewModel = hiltViewModel()
    // Collected in every state, but only used in the success branch as the route change.
    val trackInfo by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val routeState by viewModel.state.collectAsStateWithLifecycle()
    // Idle shows loading. Success hands the loaded route, tree and schedule to
    // routeDetailScreenWithModels. Error shows ConnectionNoLongerExistsError, and empty shows
    // GeneralError, both closing through onNavigationClick.
    when (val state: RouteState = routeState) {
        is RouteStateIdle -> FullscreenLoading()
        is RouteStateSuccess -> routeDetailScreenWithModels(
            modifier = modifier,
            argument = state.route,
            routeTreeNode = state.routeTreeNode,
            info = state.scheduleInfo,
            // The connection's change, if a section was cancelled or changed its platform.
            routeChange = trackInfo,
            onNavigationClick = onNavigationClick,
            onShowAllStopsClick = onShowAllStopsClick,
            onTicketClick = onTicketClick,
            onAnnouncementsClick = onAnnouncementsClick,
            onShowReminderDialog = onShowReminderDialog,
        )
        is RouteStateError -> fullscreenErrorWithCloseButton(
            state = ConnectionNoLongerExistsError,
            onClose = onNavigationClick,
        )
        is RouteStateEmpty -> fullscreenErrorWithCloseButton(
            state = GeneralError,
            onClose = onNavigationClick,
        )
    }
}
