/*
 * Builds the station detail screen in two layers. A stateful entry point gets the station and
 * analytics view models through Hilt, collects their flows with lifecycle awareness and owns the
 * header and bottom-sheet drag states. It then hands everything to a stateless overload. That
 * overload derives the corner radius and expandability from the sheet state and renders through a
 * sheet-content function object invoked inside a constraints box. User actions flow back up as
 * callbacks, most of which log an analytics event before reaching the view model or the navigation
 * lambdas.
 */
package station.detail

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import departures.Departure
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lifecycle.LifecycleEvent
import app.error.ErrorState
import app.parcel.Line
import app.util.isTablet
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.launch
import ui.component.ExpandableSheetState
import ui.component.HeaderState
import ui.component.SheetValue
import ui.component.rememberCollapsableHeaderScaffoldAnchorDraggableState as rememberCollapsableHeaderState
import ui.component.rememberHalfExpandableBottomSheetAnchoredDraggableState
import app.locality.attention.rememberExpandableSheetState
import tracking.TrackStationDetailScreen

/**
 * Renders only from its parameters; every interaction leaves through the callbacks, and the inline
 * lambda defaults ignore their arguments.
 */
@Composable
fun StationDetailScreen(
    modifier: Modifier = Modifier,
    place: Place,
    addressSearchState: DeparturesState,
    footpathState: FootpathState,
    addressSearchResults: AddressSearchResults,
    sheetState: ExpandableSheetState = rememberExpandableSheetState(),
    draggableState: AnchoredDraggableState<HeaderState> = rememberCollapsableHeaderState(initialValue = HeaderState.HEADER_EXPANDED),
    onAnnouncementClick: (LineId, AnnouncementInfo) -> Unit = { _, _ -> },
    onLineClick: (List<Line>, Boolean) -> Unit = { _, _ -> },
    onAnnouncementsClick: (List<AnnouncementInfo>, List<Line>, Boolean) -> Unit = { _, _, _ -> },
    onDepartureClick: (Departure) -> Unit = NoOpItemAction,
    onError: (ErrorState) -> Unit = NoOpEventAction,
    onRetry: () -> Unit = EmptyContentFactory,
    onLineLongPress: (Line, Boolean) -> Unit = IgnoreStationToggle,
    onDepartureLoad: () -> Unit = NoOpAction
) {
    val density = LocalDensity.current
    val isInDarkMode = HvvTheme.isInDarkMode
    val listState = rememberLazyListState()

    // The corners are square while the sheet is visible and rounded to 20 dp otherwise, and the
    // change is animated rather than abrupt.
    val cornerRadius = animateDpAsState(
        targetValue = if (sheetState.isVisible) 0.dp else 20.dp
    )

    // True while the sheet rests at Expanded or is already heading there, so content reacts as
    // soon as a drag settles toward that anchor.
    val isExpandable = sheetState.anchoredDraggableState.currentValue == SheetValue.Expanded ||
        sheetState.anchoredDraggableState.targetValue == SheetValue.Expanded

    // Exposes test tags as resource ids for UI automation without merging child semantics.
    BoxWithConstraints(modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true }) {
        // The content is a function object built from these values and invoked at once with the
        // BoxWithConstraints scope.
        StationDetailSheetContent(
            sheetState,
            isExpandable,
            isInDarkMode,
            onRetry,
            density,
            listState,
            draggableState,
            cornerRadius,
            place,
            addressSearchState,
            addressSearchResults,
            onAnnouncementClick,
            onLineClick,
            onAnnouncementsClick,
            onDepartureClick,
            onError,
            onLineLongPress,
            onDepartureLoad,
            footpathState
        )(this)
    }
}

/**
 * Stateful entry point that turns view-model state into parameters for the overload above.
 */
@Composable
fun StationDetailScreen(
    onNavigationClick: () -> Unit,
    onAnnouncementClick: (AnnouncementInfo) -> Unit,
    onAnnouncementsClick: (List<AnnouncementInfo>, List<Line>, Boolean) -> Unit,
    onDepartureClick: (Departure) -> Unit
) {
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val viewModel: StationDetailViewModel = hiltViewModel()
    val analytics: AnalyticsViewModel = hiltViewModel()

    // The Unit key never changes, so the refresh runs once each time this enters composition.
    LaunchedEffect(Unit) {
        viewModel.refreshStation()
    }

    // Departures refresh on every resume, and destroy calls cancelDeparturesRef.
    LifecycleEvent(onResume = { viewModel.refreshDeparturesFromCurrentLine() }, onDestroy = viewModel::cancelDeparturesRef)
    // Collection pauses while the lifecycle is below STARTED, so a hidden screen stops collecting.
    val departureState by viewModel.departures.collectAsStateWithLifecycle()
    val footpathState by viewModel.filters.collectAsStateWithLifecycle()
    val mapState by viewModel.map.collectAsStateWithLifecycle()

    val headerState = rememberCollapsableHeaderState(
        initialValue = rememberSaveable { mutableStateOf(HeaderState.HEADER_EXPANDED) }.value
    )

    // Tablets start fully expanded and phones half expanded; stateCheck tells the sheet whether
    // the header currently rests expanded.
    val sheetState = rememberHalfExpandableBottomSheetAnchoredDraggableState(
        initialValue = if (isTablet(context)) SheetValue.Expanded else SheetValue.HalfExpanded,
        stateCheck = { headerState.currentValue == HeaderState.HEADER_EXPANDED }
    )

    // Keyed on the settled sheet value, so the effect also runs for the initial value. Expanded
    // logs More, HalfExpanded logs Less, and other values log nothing.
    LaunchedEffect(sheetState.anchoredDraggableState.currentValue) {
        when (sheetState.anchoredDraggableState.currentValue) {
            SheetValue.Expanded -> analytics.logAccordionsExpansion("More")
            SheetValue.HalfExpanded -> analytics.logAccordionsExpansion("Less")
            else -> {}
        }
    }

    TrackStationDetailScreen(departureState)

    // Back collapses the sheet only while it is visible; otherwise back handling is left to
    // handlers beneath.
    BackHandler(sheetState.isVisible) { scope.launch { sheetState.collapse() } }

    // For example, an announcement on line RNC is logged as Rail replacement and any other line as
    // Text. The line callback forwards the announcements of a DeparturesSuccessState, or an empty
    // list in any other state. onError reloads departures and details whatever error arrives.
    StationDetailScreen(
        place = viewModel.station,
        addressSearchState = departureState,
        footpathState = footpathState,
        addressSearchResults = mapState,
        sheetState = sheetState,
        draggableState = headerState,
        onAnnouncementClick = { lineId, announcement ->
            analytics.logStationDetailScreenOptionsClicks(
                "Disruption",
                analytics.evaluateAnnouncementType(announcement),
                if(lineId == "RNC") "Rail replacement" else "Text"
            )
            onAnnouncementClick(announcement)
        },
        onLineClick = { lineId, route ->
            analytics.logStationDetailScreenOptionsClicks("Line Info")
            // the header's row of the station's announcements: they open with their lines
            @Suppress("UNCHECKED_CAST")
            onAnnouncementsClick((departureState as? DeparturesSuccessState)?.announcements as List<AnnouncementInfo>? ?: emptyList(), lineId, route)
        },
        onAnnouncementsClick = { announcements, lineId, route ->
            analytics.logStationDetailScreenOptionsClicks("Citywide Disruptions")
            onAnnouncementsClick(announcements, lineId, route)
        },
        onDepartureClick = { departure ->
            analytics.logDepartureClicked(departure.service.direction,true, "STATION-DETAIL")
            onDepartureClick(departure)
        },
        onError = StationDetailCallback(viewModel, 0),
        onRetry = {
            analytics.logStationDetailScreenOptionsClicks("Retry")
            if (sheetState.anchoredDraggableState.currentValue == SheetValue.Collapsed || !sheetState.isVisible) {
                // When the sheet is collapsed or hidden, retry navigates away instead of
                // collapsing.
                onNavigationClick()
            } else {
                // collapse suspends while it animates, so it runs in the composition's coroutine
                // scope.
                scope.launch {
                    sheetState.collapse()
                    // These events are logged only after collapse returns, so a cancelled collapse
                    // logs nothing.
                    analytics.logScreenChanged("BACK")
                    analytics.logCurrentScreen("Home")
                }
            }
        },
        onLineLongPress = { line, enable ->
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            viewModel.toggleLine(line, enable)
            analytics.logStationDetailScreenOptionsClicks("Hide")
        },
        onDepartureLoad = { viewModel.onDepartureLoad() }
    )
}
