package routesearch

import app.helpers.VbaStartDestination
import app.helpers.VbaTargetDestination
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import app.error.ErrorState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.address.AddressResolution
import app.places.Contact
import app.places.LocationSource
import app.route.compose.AppTheme
import app.route.compose.LocalSnackbarHostState
import app.routeoptions.RouteOption
import app.ticket.availability.ChangeState
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import de.zenbetro.info.navigation.argument.RouteResultArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.LocationPermissionViewModel
import app.helpers.intentOpenSettingsAppDetails
import androidx.compose.material.SnackbarResult
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import search.state.RouteSearchFormState
import search.state.RouteSearchInputState
import search.state.TextQuery
import ui.component.CollapsableHeaderScaffold
import ui.component.HeaderState
import ui.component.rememberCollapsableHeaderScaffoldAnchorDraggableState

/**
 * Screen root: the route search's view models, their flows collected with lifecycle awareness,
 * the screen's effects and its content.
 */
@Composable
fun RouteSearchScreen(
    onNavigationClick: () -> Unit,
    onShowRouteResult: (RouteResultArgument, Boolean) -> Unit,
    checkForLocalityAttention: (LocationSource, (LocationSource) -> Unit) -> Unit,
) {
    val routeSearchViewModel: RouteSearchViewModel = hiltViewModel()
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    val locationPermissionViewModel: LocationPermissionViewModel = hiltViewModel()
    val addressResolutionViewModel: AddressResolutionViewModel = hiltViewModel()
    // Cancelled when this call leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    val context = LocalContext.current
    val queryState = routeSearchViewModel.queryStateFlow.collectAsStateWithLifecycle()
    val resultsState = routeSearchViewModel.resultsStateFlow.collectAsStateWithLifecycle()
    val startState = routeSearchViewModel.startStateFlow.collectAsStateWithLifecycle()
    val destState = routeSearchViewModel.destStateFlow.collectAsStateWithLifecycle()
    val focusStartState = routeSearchViewModel.focusStartFlow.collectAsStateWithLifecycle()
    // The launchers are remembered by their position in the composition, so their order is fixed.
    // A location service switched on looks the current location up.
    val permissionResultLauncher = locationPermissionViewModel.registerForLocationPermissionService {
        routeSearchViewModel.requestCurrentLocation()
    }
    val settingsLauncher = locationPermissionViewModel.registerForLocationPermissionSettings()
    // A granted permission searches again; a denied one says so, and the snackbar's action opens
    // the app's settings.
    val locationRequestLauncher = locationPermissionViewModel.registerForLocationPermission(
        onLocationAccessGranted = { routeSearchViewModel.reload() },
        onLocationAccessDenied = {
            coroutineScope.launch {
                val result = snackbarHostState.showSnackbar(
                    message = context.getString(R.string.common_permission_denied_description),
                    actionLabel = context.getString(android.R.string.ok),
                )
                if (result == SnackbarResult.ActionPerformed) {
                    settingsLauncher.launch(intentOpenSettingsAppDetails(context))
                }
            }
        },
    )
    // The header's expanded state survives configuration changes and process recreation; it seeds
    // the draggable header state.
    val headerState by rememberSaveable { mutableStateOf(HeaderState.HEADER_EXPANDED) }
    val anchoredDraggableState = rememberCollapsableHeaderScaffoldAnchorDraggableState(headerState)
    val lazyListState = rememberLazyListState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Restarts only when a new LazyListState instance is supplied, not on scrolling.
    LaunchedEffect(lazyListState) {
        if (keyboardController != null) {
            ListScrollKeyboardEffect(lazyListState, routeSearchViewModel, keyboardController, focusStartState)
        }
    }
    // The key is Unit, so this init effect runs once per entry into the composition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        Unit,
        SearchInitEffect(
            routeSearchViewModel, addressResolutionViewModel, checkForLocalityAttention, coroutineScope,
            onShowRouteResult, anchoredDraggableState, snackbarHostState, context, null,
        ) as suspend CoroutineScope.() -> Unit,
    )
    // Each distinct ChangeState cancels the previous run and starts a new one.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        resultsState.value,
        SelectionEffect(
            routeSearchViewModel, resultsState, checkForLocalityAttention, coroutineScope,
            onShowRouteResult, anchoredDraggableState, null,
        ) as suspend CoroutineScope.() -> Unit,
    )
    RouteSearchScreenTracking()
    // A locality whose address was resolved goes into the focused field and the search goes on;
    // a geo link's name (a contact), looked up, takes its place in the destination.
    AddressResolution(
        addressResolutionViewModel = addressResolutionViewModel,
        onLocalityWithAddressSelected = { locality ->
            val linkDestination = routeSearchViewModel.geoIntentDestination
            val isLinkPlace = linkDestination is Contact && routeSearchViewModel.destStateFlow.value.locality == linkDestination
            routeSearchViewModel.setLocality(locality, routeSearchViewModel.focusStartState.value && !isLinkPlace)
            submitRouteSearch(
                routeSearchViewModel, checkForLocalityAttention, coroutineScope, onShowRouteResult,
                anchoredDraggableState,
            )
        },
    ) {
        RouteSearchScreenContent(
            anchoredDraggableState, lazyListState, routeSearchViewModel, queryState, resultsState,
            startState, destState, focusStartState, permissionResultLauncher, locationRequestLauncher,
            analyticsViewModel, addressResolutionViewModel, context, keyboardController!!,
            onNavigationClick,
        )()
    }
}

/**
 * Passes a flagged locality (the destination before the start) to the attention check, otherwise
 * continues with the route search directly.
 */
fun submitRouteSearch(
    routeSearchViewModel: RouteSearchViewModel,
    checkForLocalityAttention: (LocationSource, (LocationSource) -> Unit) -> Unit,
    coroutineScope: CoroutineScope,
    onShowRouteResult: (RouteResultArgument, Boolean) -> Unit,
    anchoredDraggableState: AnchoredDraggableState<HeaderState>,
) {
    // A locality counts only if it is flagged deleted. The destination takes precedence over the
    // start: if both are flagged, only the destination is checked in this pass.
    val destLocality = routeSearchViewModel.destStateFlow.value.locality?.takeIf { it.isDeleted }
    val startLocality = routeSearchViewModel.startStateFlow.value.locality?.takeIf { it.isDeleted }
    val locality = destLocality ?: startLocality
    if (locality != null) {
        // isDestination is also true when both fields hold the same flagged locality.
        val isDestination = locality == destLocality
        // The flagged field is cleared before the check; the continuation fills it again and
        // resumes the search.
        routeSearchViewModel.setLocation(null, isDestination)
        checkForLocalityAttention(
            locality,
            SearchScreenLambda(routeSearchViewModel, isDestination, coroutineScope, onShowRouteResult, anchoredDraggableState)
                as (LocationSource) -> Unit,
        )
    } else {
        proceedWithRouteSearch(routeSearchViewModel, coroutineScope, onShowRouteResult, anchoredDraggableState)
    }
}

/**
 * If start or destination is missing, the focus moves to the field to fill and the search does
 * not go ahead. With both present, a RouteResultArgument is handed to onShowRouteResult.
 */
fun proceedWithRouteSearch(
    routeSearchViewModel: RouteSearchViewModel,
    coroutineScope: CoroutineScope,
    onShowRouteResult: (RouteResultArgument, Boolean) -> Unit,
    anchoredDraggableState: AnchoredDraggableState<HeaderState>,
) {
    val start = routeSearchViewModel.startStateFlow.value.locality
    val dest = routeSearchViewModel.destStateFlow.value.locality
    if (start == null || dest == null) {
        // The start field gets the focus when it is focused and empty, or when the destination is
        // focused but already filled; otherwise the destination field does.
        val focusStart = routeSearchViewModel.focusStartFlow.value
        val newFocusStart = (focusStart && start == null) || (!focusStart && dest != null)
        // The header opens in the composition scope, so it stops if the screen leaves first.
        coroutineScope.launch { anchoredDraggableState.animateTo(HeaderState.HEADER_EXPANDED) }
        routeSearchViewModel.focusStartState.value = newFocusStart
        return
    }
    val argument = routeSearchViewModel.argument
    val deeplink = routeSearchViewModel.routeDeeplink
    // A pending locality takes precedence over the argument's via place.
    val via = routeSearchViewModel.pendingLocalityFlow.value ?: argument?.via
    // The argument's date and direction take precedence over the deeplink's.
    val dateTime = argument?.currentDateTime ?: deeplink?.dateTime
    val isDeparture = (argument?.currentDateTimeIsDeparture ?: deeplink?.dateTimeIsDeparture) == true
    // Deeplink penalties apply only when the deeplink allows link options; those that map to no
    // option are dropped, in the deeplink's order.
    val routeOptions: Set<RouteOption>? = deeplink?.penalties
        ?.takeIf { deeplink.useLinkOptions }
        ?.mapNotNullTo(LinkedHashSet()) { it.toModel() }
    val routeResultArgument = RouteResultArgument(
        start, dest, via, true, argument?.showDateTime == true, dateTime, isDeparture, routeOptions,
    )
    // The searched start and destination join the recent searches.
    routeSearchViewModel.resolveLocality(start, VbaStartDestination.INSTANCE)
    routeSearchViewModel.resolveLocality(dest, VbaTargetDestination.INSTANCE)
    // Results are submitted at once when the screen was opened from a route deeplink or a geo
    // intent.
    onShowRouteResult(routeResultArgument, deeplink != null || routeSearchViewModel.geoIntentDeeplink != null)
}

/**
 * Stateless content for the screen: the collapsable header with the two input fields over the
 * search's list.
 */
@Composable
fun RouteSearchContent(
    formState: RouteSearchFormState,
    changeState: ChangeState,
    anchoredDraggableState: AnchoredDraggableState<HeaderState> =
        rememberCollapsableHeaderScaffoldAnchorDraggableState(HeaderState.HEADER_EXPANDED),
    lazyListState: LazyListState = rememberLazyListState(),
    startInputState: RouteSearchInputState = TextQuery(),
    destInputState: RouteSearchInputState = TextQuery(),
    enabled: Boolean = false,
    visible: Boolean = false,
    onStartFocusChange: (Boolean) -> Unit = NoOpBooleanCallback2,
    onStateChange: (ChangeState) -> Unit = IgnoreStateCallback,
    onEventChange: (ErrorState) -> Unit = {},
    onSwapClick: () -> Unit = {},
    onQueryChange: (LocationSource, Int, Int, Boolean) -> Unit = { _, _, _, _ -> },
    onPlaceClick: (Place) -> Unit = {},
    onClearFocusRequest: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onClick: () -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // Each new form state scrolls the list to the top and opens the header, cancelling the
    // previous run.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        formState,
        ScrollAndDragEffect(coroutineScope, lazyListState, anchoredDraggableState, null) as suspend CoroutineScope.() -> Unit,
    )
    CollapsableHeaderScaffold(
        background = AppTheme.colors.background,
        listState = lazyListState,
        expanded = false,
        listShowsExpanded = null,
        itemIndex = 0,
        anchoredDraggableState = anchoredDraggableState,
        draggable = false,
        scrollable = false,
        header = { headerModifier ->
            with(
                CollapsableHeaderContent(
                    startInputState, destInputState, changeState, onSwapClick, onClearFocusRequest,
                    onStartFocusChange, onTextChange, visible, enabled,
                ),
            ) { Content(headerModifier) }
        },
    ) { modifier, listState, contentPadding, _ ->
        RouteSearchScreenContent(
            modifier = modifier,
            state = formState,
            currentPlaceState = changeState,
            enabled = visible,
            contentPadding = contentPadding,
            listState = listState,
            onStateChange = onStateChange,
            onEventChange = onEventChange,
            onQueryChange = onQueryChange,
            onPlaceClick = onPlaceClick,
            onAction = onClick,
        )
    }
}
