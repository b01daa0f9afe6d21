/*
 * Searches lines for the query and publishes the result to linesState. A null or blank query shows
 * the suggested lines instead.
 */
package analytics

import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel

internal class SearchLinesCoroutine(
    private val query: String?,
    private val viewModel: AddFavoriteLineViewModel,
) {

    suspend fun execute() {
        if (query.isNullOrBlank()) {
            viewModel.loadLines()
            return
        }

        // linesState is switched to Dismissed first, so the earlier result is not shown while the
        // search runs.
        viewModel.linesState.value = Dismissed.INSTANCE

        val list = viewModel.lineRepository.searchLinesWithResilience(query)
        viewModel.linesState.value = SearchSuccess(list)
    }
}
