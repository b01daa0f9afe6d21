/*
 * Renders the set-favorite-place screen by reading the UI, search and selected-place state
 * holders, choosing the place to show and passing SetFavoritePlaceLayout the title and action
 * objects bound to the view models. Every recomposition builds fresh action objects. The kinds
 * given pick branches in ScreenActionLambda (0: track the locality click, then resolve it) and in
 * SetPlaceEventLambda (0 place picked, 1 repeat current query, 2 typed search). The arguments are
 * positional, so their order must match the layout's parameters.
 */
package favorites.setplace

import actions.AnalyticsEventLambda
import actions.FavoritePlaceActionLambda
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import announcement.AnnouncementLambda
import app.alarm3.AddPlaceSpecialArgument
import app.alarm3.EditLocationArgument
import app.alarm3.SetSpecialFavoriteArgument
import app.alarm3.SpecialFavoriteArgument
import app.ticket.availability.ChangeState
import common.ViewModelCallbackLambda
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.places.LocationSource
import app.penalty.CoroutineLauncher

class SetPlaceScreenContent(
    private val argument: SpecialFavoriteArgument,
    private val uiState: State<*>,
    private val searchState: State<*>,
    private val selectedPlace: State<*>,
    private val analyticsModel: AnalyticsViewModel,
    private val onClose: () -> Unit,
    private val addressModel: AddressResolutionViewModel,
    private val viewModel: SetFavoritePlaceViewModel,
    private val keyboard: SoftwareKeyboardController,
    private val permissionLauncher: ManagedActivityResultLauncher<*, *>,
    private val locationLauncher: ManagedActivityResultLauncher<*, *>,
    private val onSelect: (LocationSource, Int) -> Unit,
    private val onBack: (Place) -> Unit,
) : @Composable () -> Unit {
    /**
     * The when below is an expression without else, so it compiles only while these three types
     * cover every SpecialFavoriteArgument; any new subtype must be added there.
     */
    @Composable
    override fun invoke() {
        // Only an edited location brings its own place along
        val place: Place? = when (argument) {
            is AddPlaceSpecialArgument, is SetSpecialFavoriteArgument -> null
            is EditLocationArgument -> argument.place
        }
        // Each state holder is cast to its expected type, so a holder carrying anything else
        // throws ClassCastException during composition.
        val uiStateValue = uiState.value as SetPlaceUiState
        CoroutineLauncher.HandleUiState(uiStateValue)
        // Read again after HandleUiState so the layout receives the value the state holds after
        // that call, not the earlier read.
        val currentUiState = uiState.value as SetPlaceUiState
        val searchStateValue = searchState.value as ChangeState
        val title = stringResource(argument.titleResId)
        // May be null. A place chosen on screen takes precedence over the edited location's place,
        // so with no choice an add or set argument passes null.
        val selected = selectedPlace.value as Place?
        SetFavoritePlaceLayout(
            currentUiState,
            searchStateValue,
            title,
            selected ?: place,
            AnnouncementLambda(analyticsModel, onClose, 15),
            ScreenActionLambda(0, analyticsModel, addressModel),
            SetPlaceEventLambda(viewModel, 0),
            FavoritePlaceActionLambda(
                analyticsModel,
                keyboard,
                argument,
                viewModel,
                permissionLauncher,
                locationLauncher,
                onSelect,
                onBack,
            ),
            SetPlaceEventLambda(viewModel, 1),
            ViewModelCallbackLambda(viewModel, 7),
            SetPlaceEventLambda(viewModel, 2),
            AnalyticsEventLambda(analyticsModel, 2),
        )
    }
}
