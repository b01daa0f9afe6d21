/*
 * Publishes the suggested lines as a successful search result. On the first call it resolves each
 * configured suggestion through the line repository, and later calls reuse that stored list.
 */
package analytics

import app.linecolor.ConfigProviders
import app.parcel.Line
import app.helpers.awaitLine
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel

internal class LoadLinesCoroutine(
    private val viewModel: AddFavoriteLineViewModel,
) {

    suspend fun execute() {
        // The configured lines are loaded once and cached on the view model
        if (viewModel.lineList == null) {
            // Suggestions that awaitLine cannot resolve are dropped by filterNotNull, so the list
            // can be shorter than the configuration.
            viewModel.lineList = (viewModel.config as ConfigProviders)
                .suggestionConfig
                .suggestions
                .map { viewModel.lineRepository.awaitLine(it as String) }
                .filterNotNull()
        }

        viewModel.linesState.value = SearchSuccess(viewModel.lineList ?: emptyList<Line>())
    }
}
