/*
 * Suspending job that writes to the view model's errorState the first snapshot place whose
 * favoriteType equals the selected favorite.
 */
package favorites.setplace

import kotlinx.coroutines.flow.firstOrNull
import app.places.FavoriteBase
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import kotlinx.coroutines.CoroutineScope

class LoadSelectedPlace(
    private val selectedPlace: FavoriteBase?,
    private val viewModel: SetFavoritePlaceViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no selection, errorState is left untouched.
        if (selectedPlace == null) {
            return
        }
        // If the snapshot flow emits nothing or no place matches, null is written.
        viewModel.errorState.value = viewModel.favoriteRepository.observePlacesSnapshot()
            .firstOrNull()
            ?.find { it.favoriteType == selectedPlace }
    }
}
