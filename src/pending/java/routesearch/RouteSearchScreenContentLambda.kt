package routesearch

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.announcement.AnnouncementCallback
import app.announcements.list.ScreenContentLambda
import app.startup.SwitchLambda
import app.alarm.timeselection.ErrorProperties
import app.ticket.availability.ChangeState
import search.state.RouteSearchFormState
import search.state.RouteSearchInputState
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel

/**
 * Content of the route search screen: reads the current states and passes them
 * together with the screen callbacks to RouteSearchContent.
 */
class RouteSearchScreenContent(
    private val anchoredDragState: AnchoredDraggableState,
    private val listState: LazyListState,
    private val searchViewModel: RouteSearchViewModel,
    private val uiState: State<*>,
    private val locationState: State<*>,
    private val startInput: State<*>,
    private val destinationInput: State<*>,
    private val routeState: State<*>,
    private val startLauncher: ManagedActivityResultLauncher<*, *>,
    private val destinationLauncher: ManagedActivityResultLauncher<*, *>,
    private val analyticsViewModel: AnalyticsViewModel,
    private val addressViewModel: AddressResolutionViewModel,
    private val context: Context,
    private val keyboardController: SoftwareKeyboardController,
    private val onBack: () -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * Each state is read here, so a change to any of them recomposes this content.
     */
    override fun invoke(composer: Composer, p1: Int) {
        // These are unchecked casts: a state holding a value of another type throws
        // ClassCastException during composition.
        val currentUiState = uiState.value as search.state.RouteSearchFormState
        val currentLocationState = locationState.value as app.ticket.availability.ChangeState
        val currentStartInput = startInput.value as search.state.RouteSearchInputState
        val currentDestinationInput = destinationInput.value as search.state.RouteSearchInputState
        // A null in routeState also fails here, because a non-null Boolean is required.
        val isRouteExpanded = routeState.value as Boolean

        // The integer passed to SwitchLambda, SearchAction, ScreenContentLambda and
        // AnnouncementCallback selects which action each shared helper performs, so reusing a
        // number changes behaviour.
        RouteSearchContent(
            uiState = currentUiState,
            locationState = currentLocationState,
            anchoredDragState = anchoredDragState,
            listState = listState,
            startInput = currentStartInput,
            destinationInput = currentDestinationInput,
            showSharedElementTransitions = searchViewModel.showSharedElementTransitions,
            isRouteExpanded = isRouteExpanded,
            onRouteExpandedChange = SwitchLambda(18, searchViewModel, routeState),
            modifier = ErrorProperties(searchViewModel, startLauncher, destinationLauncher, analyticsViewModel, addressViewModel),
            onRemoveEvent = SwitchLambda(19, searchViewModel, context),
            onSearchStart = SearchAction(searchViewModel, 0),
            onDepartureTimeSelected = ScreenContentLambda(analyticsViewModel, addressViewModel, routeState, 5),
            onSwapLocations = SwitchLambda(20, searchViewModel, keyboardController),
            onSearchStartChange = AnnouncementCallback(analyticsViewModel, onBack, 23),
            onDestinationChange = InputTextUpdater(searchViewModel),
            onLocationInputFocus = SearchAction(searchViewModel, 1)
        )
    }
}
