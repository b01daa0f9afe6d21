package app.startup

import app.manipulation.FavoritesRepositoryImpl
import de.zenbetro.info.AppViewModel

/**
 * Reloads favorites on every place change, for as long as the caller's coroutine lives.
 */
suspend fun collectFavoriteChanges(viewModel: AppViewModel) {
    (viewModel.favoriteRepository as FavoritesRepositoryImpl).placeChanges.collect {
        loadFavorites(viewModel)
    }
}
