package app.flow

import app.parcel.Line
import kotlinx.coroutines.CoroutineScope

/** Searches the lines whose name contains [query], for a line selection screen's search field. */
class LinesFetcher(
    private val repository: LineRepository,
    private val query: String,
) : suspend (CoroutineScope) -> List<Line> {

    override suspend fun invoke(scope: CoroutineScope): List<Line> = repository.searchLinesWithResilience(query)
}
