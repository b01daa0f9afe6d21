package app.favorites.ui2

import de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that forwards [error] to the error stream of [viewModel].
 */
fun showErrorContinuation(
    viewModel: FavoriteDepartureLinesViewModel,
    error: Throwable,
): suspend CoroutineScope.() -> Unit = {
    viewModel.errors.emit(error)
}
