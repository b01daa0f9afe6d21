/*
 * Suspending job that first sets the view model's stop state to LoadingState, then replaces it
 * with the location manager's result for a null argument.
 */
package favorites.setplace

import app.shared2.LoadingState
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import kotlinx.coroutines.CoroutineScope

class LoadPlacesState(
    private val viewModel: SetFavoritePlaceViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stopState.value = LoadingState
        viewModel.stopState.value = viewModel.locationManager.resolveLocation(null)
    }
}
