/*
 * Emits one list of location results into a flow collector. An empty query gets an empty list at
 * once. Any other query is read from the use case's map, keyed by the exact query text, and on a
 * miss is fetched remotely on the IO dispatcher and stored in that map before it is emitted.
 */
package app.search

import app.journey.search.PrivarelRepositoryImpl
import app.journey.search.locationSearch
import app.places.PlaceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SearchQueryCollector(
    private val searchConfig: PlaceType?,
    private val repository: SearchUseCase,
    private val queryText: String,
    private val emptyQuery: Boolean,
) {

    suspend fun collectInto(collector: FlowCollector<List<Any>>) {
        if (emptyQuery) {
            collector.emit(emptyList())
        } else {
            // Results are cached per query text.
            val cachedItems = repository.cache[queryText] ?: run {
                // A miss suspends here, and the also block writes the map before the emit, so a
                // later collection with the same text skips the remote call.
                withContext(Dispatchers.IO) {
                    (repository.remoteSource as PrivarelRepositoryImpl).locationSearch(queryText, searchConfig)
                }.also {
                    repository.cache[queryText] = it as List<Any>
                }
            }
            collector.emit(cachedItems as List<Any>)
        }
    }
}

/** The flow that emits this collector's list on each collection (LocalityFilterContinuation). */
fun SearchQueryCollector.asFlow(): kotlinx.coroutines.flow.Flow<List<Any>> =
    kotlinx.coroutines.flow.flow { collectInto(this) }
