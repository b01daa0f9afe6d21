/*
 * Searches lines off the main thread and publishes the result; a blank query falls back to loading
 * the suggested lines.
 */
package app.disturbance2

import app.lines.LineRepository as LineRepository2
import app.flow.LinesFetcher
import kotlinx.coroutines.withContext
import de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel
import kotlinx.coroutines.Dispatchers

suspend fun searchLinesCoroutine(
    searchQuery: String,
    model: LantaTroLineSelectionViewModel
) {
    if (searchQuery.isBlank()) {
        model.loadLines()
    } else {
        // A shown result stays visible during a new search; only other states are replaced by
        // EmptyState.
        val isNoSuccess = model.linesState.value !is LinesSuccess
        if (isNoSuccess) model.linesState.value = EmptyState.INSTANCE
        val lines = withContext(
            Dispatchers.IO,
            LinesFetcher(
                model.lineRepository as LineRepository2,
                searchQuery
            )
        )
        model.linesState.value = if (lines.isEmpty()) LoadingState.INSTANCE else LinesSuccess(lines)
    }
}
