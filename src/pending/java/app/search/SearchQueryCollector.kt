package app.search

import app.journey.search.PrivarelRepositoryImpl
import app.journey.search.LocationSearchCoroutine
import app.places.PlaceType
import app.startup.DispatcherSet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SearchQueryCollector(
    private val searchConfig: PlaceType,
    private val repository: SearchUseCase,
    private val queryText: String,
    private val emptyQuery: Boolean,
) {

    /**
     * Emits exactly one list per call.
     */
    suspend fun collectInto(collector: FlowCollector<List<Any>>) {
        // An empty query emits an empty list without touching the cache or the remote lookup.
        if (emptyQuery) {
            collector.emit(emptyList())
        } else {
            // Results are cached per query text.
            val cachedItems = repository.cache[queryText] ?: run {
                // The remote lookup runs on the IO dispatcher.
                withContext(
                    DispatcherSet.io,
                    LocationSearchCoroutine(repository.remoteSource as PrivarelRepositoryImpl, queryText, searchConfig, null)
                ).also {
                    // The result is stored before it is emitted.
                    repository.cache[queryText] = it as List<Any>
                }
            }
            collector.emit(cachedItems as List<Any>)
        }
    }
}
