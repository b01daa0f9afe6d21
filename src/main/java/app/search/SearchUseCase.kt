/*
 * Builds one search flow from four sources, selected by the Contact, Favorite, Smex and Search
 * values. The trimmed query sets an exact flag when it is shorter than a configured minimum. Each
 * source the caller excludes is replaced by an empty-list flow. Each source flow runs through its
 * own producer inside a channel flow. The four are combined into a SearchLocalities value, then
 * passed through SwitchFlow and FilterFlow. The cache map here is read and filled by
 * SearchQueryCollector.
 */
package app.search

import app.places.PlaceType
import app.search.PlaceType as SearchSource
import search.PlaceRepository as IdleState
import app.contacts.ContactRepository
import app.tordarex.SmexExecutor
import app.manipulation.PlaceLoader
import app.journey.search.CoordinateLookup
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders
import app.lifecycle3.ProducerOne
import app.lifecycle3.ProducerTwo
import app.lifecycle3.ProducerThree
import app.lifecycle3.ProducerFour
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class SearchUseCase(
    config: AppConfig,
    val settings: ContactRepository,
    private val source: PlaceLoader,
    val remoteSource: CoordinateLookup,
    private val localSource: SmexExecutor,
    val helper: CheckLocalityForAttentionUseCase,
) : IdleState {

    /**
     * Read once at construction from the route config under minSearchChars, with 2 passed
     * alongside the key.
     */
    private val minChars: Int = (config as ConfigProviders).routeConfig.getRouteInt(2, "minSearchChars")
    /**
     * Maps query text to its result list, and nothing here removes entries, so they last as long
     * as this use case.
     */
    val cache = mutableMapOf<String, List<Any>>()

    internal suspend fun fetchLocal(query: String, includeFavorites: Boolean): Flow<Any?> {
        val places = source.observeAllPlaces()
        val filtered = FilteredFlow(places, includeFavorites, query, 0)
        // transformLatest cancels the entry collector still working on an older list as soon as
        // the filtered flow emits a newer one.
        return (filtered as Flow<Any?>).transformLatest { SmexEntryCollector(this@SearchUseCase, 1)(this, it as List<Any>) }
    }

    /**
     * Same shape as fetchLocal, but it reads from localSource.execute() and uses 1 for the filter
     * and 2 for the entry collector.
     */
    internal suspend fun fetchRemote(query: String, includeFavorites: Boolean): Flow<Any?> {
        val remote = localSource.execute()
        val filtered = FilteredFlow(remote, includeFavorites, query, 1)
        return (filtered as Flow<Any?>).transformLatest { SmexEntryCollector(this@SearchUseCase, 2)(this, it as List<Any>) }
    }

    // A disabled source yields a flow with one empty list.
    private suspend fun runIfEnabled(
        enabled: Boolean,
        block: suspend () -> Flow<Any?>,
    ): Flow<Any?> {
        return if (enabled) block() else flowOf(emptyList<Any>())
    }

    override suspend fun search(
        text: String,
        placeType: PlaceType?,
        excluded: List<SearchSource>
    ): Flow<Any?> {
        // Trimming first keeps spaces out of both the length check and the sources' query, so " ab
        // " becomes "ab", of length 2.
        val query = text.trim()
        // With minChars 3, "ab" gives exact true and "abc" gives false, and an empty query is
        // exact whenever minChars is positive.
        val exact = query.length < minChars
        // Each flag is true unless excluded names that source, and duplicates in excluded change
        // nothing.
        val contacts  = !excluded.contains(SearchSource.Contact)
        val favorites = !excluded.contains(SearchSource.Favorite)
        val smex      = !excluded.contains(SearchSource.Smex)
        val search = !excluded.contains(SearchSource.Search)

        // runIfEnabled calls its block at once, so each enabled source is set up here, before any
        // combining starts.
        val contactFlow  = runIfEnabled(contacts)  { (SearchRepositoryCall(this, query, exact, null) as suspend () -> Flow<Any?>)() }
        val favoriteFlow = runIfEnabled(favorites)  { LookupContinuation(this, query, exact)() as Flow<Any?> }
        val smexFlow     = runIfEnabled(smex)       { AltLookupContinuation(this, query, exact)() as Flow<Any?> }
        val searchFlow   = runIfEnabled(search)     { (LocalityFilterContinuation(placeType, this, query, null, exact) as suspend () -> Flow<Any?>)() }

        return FilterFlow(
            SwitchFlow(
                // Each source starts with null, so the lists are combined from the first value of
                // any source on; SwitchFlow hands them on once every source has produced.
                combine(
                    channelFlow { ProducerOne(this, contactFlow) },
                    channelFlow { ProducerTwo(this, favoriteFlow) },
                    channelFlow { ProducerThree(this, smexFlow) },
                    channelFlow { ProducerFour(this, searchFlow) },
                ) { contactList, favoriteList, smexList, searchList ->
                    SearchLocalities(contactList as List<*>?, favoriteList as List<*>?, smexList as List<*>?, searchList as List<*>?)
                },
                1,
            ),
            placeType,
            exact,
            contacts,
        )
    }
}
