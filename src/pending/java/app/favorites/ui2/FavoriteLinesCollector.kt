/*
 * Mirrors stored favorite lines into view-model state.
 */
package app.favorites.ui2

import de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel

internal suspend fun FavoriteDepartureLinesViewModel.collectFavoriteLines() {
    // Suspends while collecting; every emission replaces the list and marks loading as successful.
    favoriteRepository.observeLines().collect { lines ->
        _favorites.value = lines
        _favoritesLoadingState.value = LoadingState.SUCCESS
    }
}
