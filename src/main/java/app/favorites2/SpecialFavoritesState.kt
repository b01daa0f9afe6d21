package app.favorites2

/**
 * The set home/work screen's state (SetSpecialFavoritesViewModel.specialFavorites): idle until the
 * places are loaded, then [SpecialFavoritesSuccessState] or [SpecialFavoritesErrorState].
 */
abstract class SpecialFavoritesState

/** Nothing loaded yet; the screen shows loading. */
object IdleState : SpecialFavoritesState()
