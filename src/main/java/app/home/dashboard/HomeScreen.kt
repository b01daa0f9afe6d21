@file:JvmName("HomeScreenKt")

package app.home.dashboard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AlertDialog
import app.actions.ActionClickListener
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import app.home.sheet.HomeSheet
import androidx.core.content.edit
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dashboard.DashboardTooltipState as DashboardState
import dashboard.SuccessState
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import de.zenbetro.info.feature.home.screen.home.HomeViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import app.bookmark.db.ConnectionItem
import de.zenbetro.info.repositories.repository.location.LocationPermissionViewModel
import app.departure.BookmarkedConnectionBodyContent as DepartureListState
import app.departure.DepartureResult as DepartureLoadState
import app.linecolor.MoinTheme as HomeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.persistentListOf
import app.ui.event.NavigateHome
import de.eos.uptrade.android.fahrinfo.hamburg.R
import strings.resourceString as resolveString
import kotlinx.coroutines.launch
import app.lifecycle.LifecycleEvent as LifecycleEffects
import app.places.LocationSource as Locality
import app.map.ui.PermissionDeniedSnackbarJob
import app.common.util.getContext as currentContext
import app.helpers.VbaTargetDestination
import app.tordarex.SmexRepository
import app.tooltip2.TooltipRepositoryImpl
import ui.component.SheetValue as BottomSheetValue2
import ui.component.HeaderState as CollapsableHeaderValue
import ui.component.ExpandableSheetState
import ui.component.HalfExpandableBottomSheetScaffold
import ui.component.rememberCollapsableHeaderScaffoldAnchorDraggableState as rememberCollapsableHeaderState
import ui.component.rememberHalfExpandableBottomSheetAnchoredDraggableState
import app.locality.attention.rememberExpandableSheetState
import systembars.updateSystemBarsAppearance
import app.route.compose.AppTheme
import app.route.compose.ComposeLambda
import app.model.departure.DepartureCluster
import app.error.ErrorState
import app.parcel.TransportType
import app.ui.event.DepartureExpand
import app.alarm.timeselection.FavoritesListContent
import app.route.compose.LocalSelectionDialogState
import app.route.compose.LocalSnackbarHostState
import app.parcel.Line
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import java.time.LocalDateTime
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    onBottomSheetHalfExpandedFromCollapsed: () -> Unit,
    onNavigateToExternalWeb: (String) -> Unit,
    onHomeShowDashboardResult: () -> Unit,
    onSearchConnectionClick: () -> Unit,
    onSearchStationClick: () -> Unit,
    onAddFavoritePlaceClick: () -> Unit,
    onDepartureClusterClick: (departureStation: Place, line: Line) -> Unit,
    onAnnouncementsClick: (line: Line, announcements: List<AnnouncementInfo>) -> Unit,
    onBookmarkedConnectionClick: (bookmarkedConnectionId: String?) -> Unit,
    onBookmarkedConnectionReminderSelection: (bookmarkedConnectionId: String) -> Unit,
    onSetFavoritePlace: (place: Place) -> Unit,
    onUndefinedSpecialFavorite: () -> Unit,
    onRouteResult: (origin: Place, destination: Locality) -> Unit,
    onRouteSearch: (destination: Locality) -> Unit,
    onEditName: (place: Place) -> Unit,
    onEditPlace: (place: Place) -> Unit,
    onSetSpecialFavorite: (place: Place) -> Unit,
    onAcceptFavoriteTooltipClick: (place: Place) -> Unit,
    checkForLocalityAttention: (locality: Locality, onContinue: () -> Unit) -> Unit
) {
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    val vm: HomeViewModel = hiltViewModel()
    val dashboardViewModel: DashboardViewModel = hiltViewModel()
    val departureViewModel: DepartureViewModel = hiltViewModel()
    val locationPermissionViewModel: LocationPermissionViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    val selectionDialogState = LocalSelectionDialogState.current
    val snackbarHostState = LocalSnackbarHostState.current
    val context = currentContext()
    val isDarkTheme = AppTheme.isInDarkMode
    // The saved value is read only once to seed the header state. Later header changes are not
    // written back into this saveable holder.
    val collapsableHeaderState = rememberCollapsableHeaderState(
        rememberSaveable { mutableStateOf(CollapsableHeaderValue.HEADER_EXPANDED) }.value
    )
    // skipHalfExpanded is passed as a lambda, so the header state is read at the moment the sheet
    // settles. The half-expanded stop is skipped whenever the header is not fully expanded.
    val scaffoldState = rememberHalfExpandableBottomSheetAnchoredDraggableState(
        skipHalfExpanded = remember(collapsableHeaderState) {
            { collapsableHeaderState.currentValue != CollapsableHeaderValue.HEADER_EXPANDED }
        }
    )
    val currentSheetValue = scaffoldState.anchoredDraggableState.currentValue
    // This is keyed on the current sheet value, so the block runs again on every settled sheet
    // change. Each run reapplies the status bar appearance. The half-expanded callback fires on
    // every arrival at HalfExpanded, not only on arrivals from Collapsed.
    val sheetValueState = remember(currentSheetValue) {
        derivedStateOf {
            val value = scaffoldState.anchoredDraggableState.currentValue
            if (value == BottomSheetValue2.HalfExpanded) {
                onBottomSheetHalfExpandedFromCollapsed()
            }
            setStatusBarAppearance(context, isDarkTheme)
            value
        }
    }
    val sheetValue by sheetValueState
    // The sheet settled at Collapsed opens the departure screen behind it: each opening counts for
    // the departure tooltips (the favourite-line tooltip is due after five).
    LaunchedEffect(currentSheetValue) {
        if (currentSheetValue == BottomSheetValue2.Collapsed) {
            val preferences = (dashboardViewModel.tooltipRepository as TooltipRepositoryImpl).preferences
            preferences.edit { putInt("departure_screen_opened_count", preferences.getInt("departure_screen_opened_count", 0) + 1) }
        }
    }
    val appSettingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.values.any { it }) {
            vm.onLocationPermissionGranted()
        } else {
            scope.launch { PermissionDeniedSnackbarJob(snackbarHostState, context, appSettingsLauncher).run() }
        }
    }
    // The permission tooltip's (it stands while the contacts aren't allowed) request: the search then finds their addresses.
    val contactsPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    val locationServiceLauncher = locationPermissionViewModel.registerForLocationPermissionService {
        departureViewModel.onLocationServiceResult()
    }
    val locationSettingsLauncher = locationPermissionViewModel.registerForLocationPermissionSettings {
        departureViewModel.onLocationSettingsResult()
    }
    // The first lambda handles a granted permission and the second handles a denial. A denial
    // offers the location settings launcher, not the app settings launcher.
    val locationPermissionLauncher = locationPermissionViewModel.registerForLocationPermission(
        { departureViewModel.onLocationPermissionGranted() },
        { scope.launch { PermissionDeniedSnackbarJob(snackbarHostState, context, locationSettingsLauncher).run() } }
    )
    val dashboardState by dashboardViewModel.contentState.collectAsStateWithLifecycle()
    val departureLoadStateHolder = departureViewModel.loadState.collectAsStateWithLifecycle()
    val departureLoadState by departureLoadStateHolder
    val departuresHolder = departureViewModel.departures.collectAsStateWithLifecycle()
    val departures by departuresHolder
    val anchorDate by departureViewModel.anchorDate.collectAsStateWithLifecycle()
    val homeState = vm.theme
    // The Unit key makes this run once per entry into the composition, not on each recomposition.
    LaunchedEffect(Unit) { onHomeShowDashboardResult() }
    HomeScreenTrackingKt.HomeScreenTracking(
        dashboardViewModel,
        analyticsViewModel,
        scaffoldState, currentComposer, 0
    )
    HomeContent(
        bottomSheetState = scaffoldState,
        sheetCollapsableHeaderState = collapsableHeaderState,
        sheetValue = sheetValue,
        events = dashboardState,
        departureLoadState = departureLoadState,
        departures = departures,
        anchorDate = anchorDate,
        homeState = homeState,
        onSearchConnectionClick = { onSearchConnectionClick() },
        onHeaderExpandedChange = { isHeaderExpanded ->
            setStatusBarAppearance(context, isDarkTheme || !isHeaderExpanded)
        },
        onSheetHandleClick = {
            scope.launch { scaffoldState.anchoredDraggableState.animateTo(BottomSheetValue2.HalfExpanded) }
        },
        // A departure cluster's station and line, and its line's announcements (the cluster's tag).
        onDepartureClusterClick = { departureStation, line, _ -> onDepartureClusterClick(departureStation, line) },
        onAnnouncementsClick = { line, announcements, _, _ -> onAnnouncementsClick(line, announcements) },
        // The departures header's transport type buttons (a type and whether it is now selected).
        onDepartureSelected = { type, selected -> departureViewModel.selectTransportationType(type, selected) },
        // A departure cluster's line added to the favourite lines (with the tooltip's flag and tracking).
        changeAnchorDate = { cluster, index -> ComposeLambda(vm, departureViewModel, analyticsViewModel, 6)(cluster, index) },
        onSearchStationClick = { onSearchStationClick() },
        updateDeparture = { departureViewModel.refresh(force = false) },
        requestLocation = { hasPermission ->
            departureViewModel.requestLocation(hasPermission, locationPermissionLauncher, locationServiceLauncher)
        },
        showMoreDepartures = { departureViewModel.loadMore() },
        // The dashboard's error screen retries the load.
        onDashboardItemVisible = { dashboardViewModel.reload() },
        selectLocality = { locality, _ ->
            checkForLocalityAttention(locality) {
                // The selection runs only after the attention check calls its continuation. If the
                // check never continues, nothing is recorded.
                selectLocality(
                    dashboardViewModel = dashboardViewModel,
                    locality = locality,
                    onRouteResult = { origin, destination -> onRouteResult(origin, destination) },
                    onRouteSearch = { destination -> onRouteSearch(destination) },
                )
            }
        },
        // A recently used place's or contact's long click offers its removal from the recent searches.
        onShareFavorite = { locality ->
            AlertDialog.Builder(context)
                .setTitle(R.string.home_smex_remove_title)
                .setMessage(R.string.home_smex_remove_description)
                .setPositiveButton(R.string.common_delete, ActionClickListener(3, dashboardViewModel, locality))
                .setNegativeButton(R.string.common_cancel, null)
                .show()
        },
        onFavoriteClick = { place, _ ->
            // A home or work favourite without its location is set first.
            val isDefined = !place.isMissingCoordinate
            if (!isDefined) {
                onSetFavoritePlace(place)
            } else {
                checkForLocalityAttention(place) {
                    selectLocality(
                        dashboardViewModel = dashboardViewModel,
                        locality = place,
                        onRouteResult = { origin, destination -> onRouteResult(origin, destination) },
                        onRouteSearch = { destination -> onRouteSearch(destination) },
                    )
                }
            }
        },
        // The favourite's options (edit location, edit name, delete or set) in the selection dialog.
        onFavoriteLongClick = FavoritesListContent(
            context, dashboardViewModel, scope, selectionDialogState, onEditPlace, onEditName, onSetSpecialFavorite, 3
        ),
        onAddFavoritePlaceClick = { onAddFavoritePlaceClick() },
        // The release notes' confirm opens them on the web.
        onNewsClick = { tooltip -> onNavigateToExternalWeb(tooltip.url) },
        // The close of the release notes or the permission tooltip.
        onDismissTooltip = { tooltip ->
            when (tooltip) {
                is ReleaseNotesTooltip -> dashboardViewModel.dismissReleaseNotesTooltip(tooltip)
                is PermissionTooltip -> dashboardViewModel.dismissPermissionTooltip(tooltip)
            }
        },
        // The favourite tooltip's action offers its place as home, work or another favourite (the
        // last one goes on to the favourite's own setting).
        onAcceptFavoriteTooltipClick = { tooltip ->
            analyticsViewModel.trackEvent(NavigateHome.INSTANCE)
            val options = persistentListOf(
                resolveString(R.string.tooltip_favorite_action_home, context),
                resolveString(R.string.tooltip_favorite_action_work, context),
                resolveString(R.string.tooltip_favorite_action_other, context),
            )
            scope.launch {
                FavoriteTooltipActionHandler(selectionDialogState, options, analyticsViewModel, dashboardViewModel, tooltip, context) { place ->
                    onAcceptFavoriteTooltipClick(place)
                }.handle()
            }
        },
        onDismissFavoriteTooltip = { dashboardViewModel.dismissFavoriteTooltip(it) },
        onBookmarkedConnectionClick = { connection -> onBookmarkedConnectionClick(connection.uid.toString()) },
        onBookmarkedConnectionReminderSelection = { bookmarkedConnectionId ->
            onBookmarkedConnectionReminderSelection(bookmarkedConnectionId)
        },
        onRequestLocationPermission = { contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS) },
        // A bookmarked connection's removal is confirmed in the snackbar.
        onRemoveBookmarkedConnection = { connection, _ ->
            dashboardViewModel.removeBookmarkedConnection(connection.uid)
            scope.launch { showBookmarkClearedSnackbar(snackbarHostState, context) }
        },
        // The sheet header's click (it collapses the sheet, showing the departures in full).
        onShown = { analyticsViewModel.trackEvent(DepartureExpand.INSTANCE) },
    )
    // Tracking reads the sheet at the time the departures change: only while it moves are they
    // reported (an error's name or the number of clusters).
    LaunchedEffect(
        departures,
        block = AnalyticsTrackingCoroutine(scaffoldState, analyticsViewModel, departuresHolder, null) as suspend CoroutineScope.() -> Unit
    )
    // Departure updates run only between the lifecycle's start and stop.
    LifecycleEffects(
        onStart = { departureViewModel.startUpdates() },
        onStop = { departureViewModel.stopUpdates() }
    )
    // The collection lives as long as this composition. Each emitted event calls the callback
    // once, and the event's value is ignored.
    LaunchedEffect(Unit) {
        dashboardViewModel.events.collect { onUndefinedSpecialFavorite() }
    }
    // Each new load state is reported with the sheet's value at that time, only while the sheet
    // is half expanded.
    LaunchedEffect(
        departureLoadState,
        block = BottomSheetAnalyticsEffect(analyticsViewModel, sheetValueState, departureLoadStateHolder, null) as suspend CoroutineScope.() -> Unit
    )
}

val SheetPeekHeight: Dp = 50.dp
val SheetExpandedHeight: Dp = 178.dp
/** The app's bottom bar (BottomBarContent's least height) lies over home's foot: home's body ends above it. */
private val BottomBarHeight: Dp = 60.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HomeContent(
    bottomSheetState: ExpandableSheetState = rememberExpandableSheetState(),
    sheetCollapsableHeaderState: AnchoredDraggableState<CollapsableHeaderValue> =
        rememberCollapsableHeaderState(CollapsableHeaderValue.HEADER_EXPANDED),
    sheetValue: BottomSheetValue2 = BottomSheetValue2.HalfExpanded,
    events: DashboardState? = null,
    departureLoadState: DepartureLoadState? = null,
    departures: DepartureListState? = null,
    anchorDate: LocalDateTime? = null,
    homeState: HomeState? = null,
    onSearchConnectionClick: () -> Unit = {},
    onHeaderExpandedChange: (Boolean) -> Unit = {},
    onSheetHandleClick: () -> Unit = {},
    onDepartureClusterClick: (Place, Line, Int) -> Unit = { _, _, _ -> },
    onAnnouncementsClick: (Line, List<AnnouncementInfo>, Place, Int) -> Unit = { _, _, _, _ -> },
    onDepartureSelected: (TransportType, Boolean) -> Unit = { _, _ -> },
    changeAnchorDate: (DepartureCluster, Int) -> Unit = { _, _ -> },
    onSearchStationClick: () -> Unit = {},
    updateDeparture: () -> Unit = {},
    requestLocation: (Boolean) -> Unit = {},
    showMoreDepartures: () -> Unit = {},
    onDashboardItemVisible: (ErrorState) -> Unit = {},
    selectLocality: (Locality, Int) -> Unit = { _, _ -> },
    onShareFavorite: (Locality) -> Unit = {},
    onFavoriteClick: (Place, Int) -> Unit = { _, _ -> },
    onFavoriteLongClick: (Place) -> Unit = {},
    onAddFavoritePlaceClick: () -> Unit = {},
    onNewsClick: (ReleaseNotesTooltip) -> Unit = {},
    onDismissTooltip: (Any) -> Unit = {},
    onAcceptFavoriteTooltipClick: (FavoriteTooltip) -> Unit = {},
    onDismissFavoriteTooltip: (FavoriteTooltip) -> Unit = {},
    onBookmarkedConnectionClick: (ConnectionItem) -> Unit = {},
    onBookmarkedConnectionReminderSelection: (String) -> Unit = {},
    onRequestLocationPermission: (PermissionTooltip) -> Unit = {},
    onRemoveBookmarkedConnection: (ConnectionItem, Int) -> Unit = { _, _ -> },
    onShown: () -> Unit = {},
) {
    val context = currentContext()
    BoxWithConstraints(Modifier.fillMaxSize().padding(bottom = BottomBarHeight)) {
        val peekHeight = SheetPeekHeight
        // The half-expanded height is the space left above the expanded content. It is recomputed
        // whenever the constraints change.
        val halfExpandedHeight = maxHeight - SheetExpandedHeight
        // The departures behind (Content) and the dashboard sheet over them (HomeSheet).
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        var overviewHeight by remember { mutableStateOf(Dp.Unspecified) }
        val cornerRadius by animateDpAsState(if (bottomSheetState.isExpanded) 0.dp else 20.dp)
        // The expanded sheet leaves the departure overview its measured height above it, and a
        // fifth of the height until the overview is measured.
        val overviewFraction = if (overviewHeight.isSpecified && overviewHeight > 0.dp) overviewHeight / maxHeight else 0.2f
        val expandedFraction by animateFloatAsState(overviewFraction)
        // The half-expanded sheet shows its header above the dashboard's first row (the favourites):
        // the expanded header takes the height the plain row leaves, as the row was last measured (it
        // leaves the list's window when the list scrolls), the peek height at least. The row's
        // selected look (with bookmarks, or without a tooltip: DashboardSuccessContent) adds 32 dp
        // at its foot, which the header keeps; the look is read as the row was measured.
        val firstRowPx by remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == 0 }?.size } }
        var firstRowHeight by remember { mutableStateOf(0.dp) }
        val selected = remember(firstRowPx) { (events as? SuccessState)?.run { bookmarkedConnections.isNotEmpty() || listOfNotNull(favoriteTooltip, permissionTooltip, releaseNotesTooltip).isEmpty() } == true }
        firstRowPx?.let { firstRowHeight = with(LocalDensity.current) { it.toDp() } - if (selected) 32.dp else 0.dp }
        val collapseSheet: () -> Unit = { scope.launch { bottomSheetState.collapse() } }
        BackHandler(bottomSheetState.isVisible, collapseSheet)
        if (homeState != null && events != null && departureLoadState != null && departures != null) {
            HalfExpandableBottomSheetScaffold(
                Modifier.fillMaxSize(),
                expandedFraction,
                sheetState = bottomSheetState,
                sheetContent = {
                    HomeSheet(
                        homeState, peekHeight.value, (SheetExpandedHeight - firstRowHeight).coerceAtLeast(peekHeight).value, bottomSheetState,
                        sheetCollapsableHeaderState, events, listState, onHeaderExpandedChange,
                        onSearchConnectionClick, onDashboardItemVisible, selectLocality, onShareFavorite,
                        onFavoriteClick, onFavoriteLongClick, onAddFavoritePlaceClick, onNewsClick,
                        onDismissTooltip, onAcceptFavoriteTooltipClick, onDismissFavoriteTooltip,
                        onBookmarkedConnectionClick, onBookmarkedConnectionReminderSelection,
                        onRequestLocationPermission, onRemoveBookmarkedConnection, onSheetHandleClick,
                    )
                },
                shape = RoundedCornerShape(topStart = cornerRadius),
                halfExpandedHeight = SheetExpandedHeight,
                peekHeight = peekHeight,
            ) {
                Content(
                    bottomSheetState, { overviewHeight = it }, departureLoadState, departures, anchorDate,
                    onDepartureClusterClick as (Any?, Any?, Any?) -> Unit,
                    onAnnouncementsClick as (Any?, Any?, Any?, Any?) -> Unit,
                    onDepartureSelected as (Any?, Any?) -> Unit,
                    changeAnchorDate as (Any?, Any?) -> Unit,
                    onSearchStationClick, updateDeparture, requestLocation as (Any?) -> Unit,
                    showMoreDepartures, collapseSheet,
                )
            }
        }
        // Progress is 0 at the half-expanded anchor and 1 at the peek height. With maxHeight 800dp
        // the half-expanded height is 622dp, so an offset of 336dp gives (622 - 336) / (622 - 50)
        // = 0.5. This is only computed while the sheet is half-expanded; every other sheet value
        // yields 0.
        val scrollingProgress by remember(sheetValue, halfExpandedHeight) {
            derivedStateOf {
                // The header's anchors are set by an effect after the first layout pass; until then
                // its offset is NaN (requireOffset would throw) and there is no progress.
                if (sheetValue == BottomSheetValue2.HalfExpanded && !sheetCollapsableHeaderState.offset.isNaN()) {
                    val sheetOffset = sheetCollapsableHeaderState.requireOffset()
                    (halfExpandedHeight.value - sheetOffset) / (halfExpandedHeight.value - peekHeight.value)
                } else {
                    0f
                }
            }
        }
        // This is keyed like the progress, so the derived state is recreated with it. It tracks changes because
        // it reads the other derived state and both draggable offsets as snapshot state.
        val sheetOffset by remember(sheetValue, halfExpandedHeight) {
            derivedStateOf {
                // The header offset is rounded before it is added. A negative sheet offset counts
                // as zero, so a sheet dragged above its top anchor cannot push the box downward.
                if (scrollingProgress > 0f) {
                    -(sheetCollapsableHeaderState.requireOffset().roundToInt().toFloat() +
                            bottomSheetState.anchoredDraggableState.requireOffset().coerceAtLeast(0f)) * scrollingProgress
                } else
                    0f
            }
        }

        // The offset is applied in the layout phase through the lambda. Scroll-driven movement
        // therefore shifts the box without recomposing it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .offset { IntOffset(0, sheetOffset.roundToInt()) }
        )
    }
}

internal fun setStatusBarAppearance(context: Context, isDarkTheme: Boolean) {
    // Unwraps the context until the hosting activity is found.
    var unwrapped: Context = context
    // The loop stops at the first Activity in the wrapper chain. If the chain ends at a
    // non-wrapper context without finding an Activity, the function returns without doing
    // anything.
    while (unwrapped is ContextWrapper) {
        if (unwrapped is Activity) break
        unwrapped = unwrapped.baseContext
    }
    val activity = unwrapped as? Activity ?: return
    // A missing window, for example before the activity is attached, also skips the update
    // silently.
    val window = activity.window ?: return
    // Light icons over a dark background; the navigation bar keeps its appearance.
    val lightNavigationBars = WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars
    updateSystemBarsAppearance(window, activity.theme, !isDarkTheme, lightNavigationBars)
}

/**
 * Records the selected [locality] and continues with a route result when a place is already selected,
 * otherwise with a route search.
 *
 * @param dashboardViewModel The [DashboardViewModel] to save the selected [Place].
 */
internal fun selectLocality(
    dashboardViewModel: DashboardViewModel,
    locality: Locality,
    onRouteResult: (Place, Locality) -> Unit,
    onRouteSearch: (Locality) -> Unit,
) {
    // Every selection is added to the search history as a route destination, whatever kind of
    // locality it is. Usage for the favorite tooltip is recorded only for places.
    (dashboardViewModel.smexRepository as SmexRepository).storeLocality(locality, VbaTargetDestination.INSTANCE)
    if (locality is Place) {
        dashboardViewModel.tooltipRepository.recordPlaceUsage(locality)
    }
    val preferences = (dashboardViewModel.tooltipRepository as TooltipRepositoryImpl).preferences
    // This counter is a read-modify-write. It starts at 0 when the key is absent, so the first
    // selection stores 1.
    preferences.edit {
        putInt(
            "connection_calculated_from_home_count",
            preferences.getInt("connection_calculated_from_home_count", 0) + 1
        )
    }

    // The selected place is read at call time. When it is non-null it becomes the route origin and
    // the locality becomes the destination. Otherwise the locality alone starts a route search.
    val selectedPlace = dashboardViewModel.selectedPlace.value
    if (selectedPlace != null)
        onRouteResult(selectedPlace, locality)
    else
        onRouteSearch(locality)
}
