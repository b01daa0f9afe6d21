package app.favorites

/**
 * The favourite places tab's state (FavoritePlacesViewModel.places): loading until the places
 * arrive, then [FavoritesSuccess] with them or [FavoritesError] with the cause.
 */
abstract class FavoritesState

/** The places are still loading; the tab shows the loading screen. */
object FavoritesLoading : FavoritesState()
