/*
 * Emits a ShowError event carrying the throwable into the view model's placeEvents; because it is
 * suspend, it must run inside a coroutine.
 */
package favorites.setplace

import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import de.zenbetro.info.feature.favorites.screen.setplace.SetPlaceEvent

internal suspend fun collectPlaceError(viewModel: SetFavoritePlaceViewModel, error: Throwable) {
    val events = viewModel.placeEvents
    events.emit(SetPlaceEvent.ShowError(error))
}
