package routesearch

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.announcement.OnboardingHostModel
import app.announcements.list.ScreenContentLambda
import app.startup.SwitchLambda
import app.alarm.timeselection.KindSwitchLambda
import app.ticket.availability.ChangeState
import search.state.RouteSearchFormState
import search.state.RouteSearchInputState
import ui.component.HeaderState
import app.error.ErrorState
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel

/**
 * Content of the route search screen: reads the current states and passes them
 * together with the screen callbacks to RouteSearchContent.
 */
class RouteSearchScreenContent(
    private val anchoredDragState: AnchoredDraggableState<*>,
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
) {
    /**
     * Each state is read here, so a change to any of them recomposes this content.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // These are unchecked casts: a state holding a value of another type throws
        // ClassCastException during composition.
        val currentUiState = uiState.value as search.state.RouteSearchFormState
        val currentLocationState = locationState.value as app.ticket.availability.ChangeState
        val currentStartInput = startInput.value as search.state.RouteSearchInputState
        val currentDestinationInput = destinationInput.value as search.state.RouteSearchInputState
        // A null in routeState also fails here, because a non-null Boolean is required.
        // The header and the list take whether the destination field is the active one.
        val isRouteExpanded = !(routeState.value as Boolean)

        // The integer passed to SwitchLambda, SearchAction, ScreenContentLambda and
        // AnnouncementCallback selects which action each shared helper performs, so reusing a
        // number changes behaviour. The values go to RouteSearchContent in its parameter order.
        RouteSearchContent(
            currentUiState,
            currentLocationState,
            anchoredDragState as AnchoredDraggableState<HeaderState>,
            listState,
            currentStartInput,
            currentDestinationInput,
            searchViewModel.showSharedElementTransitions,
            isRouteExpanded,
            SwitchLambda(18, searchViewModel, routeState) as (Boolean) -> Unit,
            KindSwitchLambda(searchViewModel, startLauncher, destinationLauncher, analyticsViewModel, addressViewModel)
                as (ChangeState) -> Unit,
            SwitchLambda(19, searchViewModel, context) as (ErrorState) -> Unit,
            SearchAction(searchViewModel, 0),
            ScreenContentLambda(analyticsViewModel, addressViewModel, routeState, 5)
                as (LocationSource, Int, Int, Boolean) -> Unit,
            SwitchLambda(20, searchViewModel, keyboardController) as (Place) -> Unit,
            OnboardingHostModel(analyticsViewModel, onBack, 23),
            InputTextUpdater(searchViewModel),
            SearchAction(searchViewModel, 1),
        )
    }
}
