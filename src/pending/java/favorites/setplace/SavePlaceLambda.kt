/*
 * Suspending job that resolves a Place from the chosen location source, counts snapshot places
 * missing coordinates, saves the resolved place under inputPlace's uid, favorite name, favorite
 * type and sort index, then emits IdleState or EmptyState to the view model's place events.
 */
package favorites.setplace

import kotlinx.coroutines.flow.firstOrNull
import app.manipulation.PlaceLoader
import app.places.Contact
import app.places.FavoriteBase
import app.places.LocationSource
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope

class SavePlaceLambda(
    private val placeSource: LocationSource,
    private val viewModel: SetFavoritePlaceViewModel,
    private val inputPlace: Place,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A Contact must carry a place or checkNotNull throws IllegalStateException; any other
        // LocationSource type throws NoWhenBranchMatchedException.
        val resolvedPlace: Place = when (placeSource) {
            is Place -> placeSource
            is Contact -> checkNotNull(placeSource.place)
            else -> throw NoWhenBranchMatchedException()
        }

        // Counted from the first snapshot before savePlace runs; an empty snapshot flow leaves it
        // at 0.
        var matchCount = 0
        viewModel.favoriteRepository.observePlacesSnapshot().firstOrNull()?.forEach {
            if (it.isMissingCoordinate) {
                matchCount++
            }
        }

        val place = resolvedPlace.copy(
            uid = inputPlace.uid,
            favoriteName = inputPlace.favoriteName,
            favoriteType = inputPlace.favoriteType,
            sortIndex = inputPlace.sortIndex
        )

        viewModel.favoriteRepository.savePlace(place)

        // IdleState needs a FavoriteBase type and at least two places lacking coordinates; a count
        // of 1 gives EmptyState.
        if (inputPlace.favoriteType is FavoriteBase && matchCount > 1) {
            viewModel.placeEvents.emit(IdleState)
        } else {
            viewModel.placeEvents.emit(EmptyState)
        }
    }
}
