/*
 * Wraps the given error in a SearchError and emits it on the view model's events, suspending until
 * the emit completes.
 */
package analytics

import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel

internal class ErrorCollectorCoroutine(
    private val viewModel: AddFavoriteLineViewModel,
    private val error: Throwable,
) {

    suspend fun execute() {
        viewModel.events.emit(SearchError(error))
    }
}
