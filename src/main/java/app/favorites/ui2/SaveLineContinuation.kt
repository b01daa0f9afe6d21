package app.favorites.ui2

import de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that stores [line] through the repository of [viewModel].
 */
fun saveLineContinuation(
    viewModel: FavoriteDepartureLinesViewModel,
    line: FavoriteLine,
): suspend CoroutineScope.() -> Unit = {
    viewModel.favoriteRepository.insertFavoriteLine(line)
}
