package de.zenbetro.info.feature.favorites.screen.setplace

/** One-shot events of the set-favourite-place screen, sent through SetFavoritePlaceViewModel.placeEvents. */
sealed interface SetPlaceEvent {
    /** A save, location load or search failed; the screen shows the common error snackbar. */
    data class ShowError(val error: Throwable) : SetPlaceEvent

    /** The place was saved: the screen finishes with [resultCode] (RESULT_OK confirms). */
    data class SetResult(val resultCode: Int) : SetPlaceEvent
}
