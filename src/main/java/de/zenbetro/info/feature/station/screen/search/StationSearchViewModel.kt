package de.zenbetro.info.feature.station.screen.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.exceptionHandler as coroutineErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import search.PlaceRepository
import app.search.SearchUseCase
import app.tordarex.SmexExecutor
import app.tordarex.SmexRepository
import app.helpers.DeparturesDestination
import de.zenbetro.info.repositories.database.entity.locality.Place
import smex.StationSearchState
import smex.IdleState
import smex.InitialState
import smex.SearchRefresher
import smex.SearchResultCollector
import kotlinx.coroutines.CoroutineScope
import smex.SearchEventLambda
import smex.searchQuery
import app.tooltip2.TooltipRepository

class StationSearchViewModel(
    private val smexRepository: SmexExecutor,
    private val tooltipRepository: TooltipRepository,
    placeRepository: SearchUseCase,
) : ViewModel() {

    internal val placeRepository: PlaceRepository = placeRepository
    @JvmField internal val resultsState = MutableStateFlow<StationSearchState>(InitialState.INSTANCE)
    val results = resultsState.asStateFlow()
    @JvmField internal var query: String? = null
    private var searchJob: Job? = null

    fun search(query: String?) {
        this.query = query
        // Cancels the previous search so only the latest query's result is stored.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(
            coroutineErrorHandler(SearchEventLambda(this, 2)),
        ) {
            // Unlike the route via search, nothing runs until search is first called, so the state
            // keeps its defaults.
            searchQuery(this@StationSearchViewModel, query)
        }
    }

    /** On entering the screen: an idle search (none yet, or offline) starts the default one. */
    fun resetSearchIfIdle() {
        val state = resultsState.value
        if (state is InitialState || state is IdleState) {
            viewModelScope.launch(block = SearchRefresher(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * A station picked from the results: stored among the departure search's recent entries, and
     * its use counted for the tooltips.
     */
    fun addToRecentSearches(place: Place) {
        (smexRepository as SmexRepository).storeLocality(place, DeparturesDestination.INSTANCE)
        tooltipRepository.recordPlaceUsage(place)
    }

    /** Typed text and a picked suggestion both search for it. */
    fun onSearchInput(query: String) = search(query)

    fun onSuggestionSelected(suggestion: String) = search(suggestion)

    /** Publishes each update of the running search as the screen's state. */
    suspend fun handleSearchEvent(event: Any?) {
        (SearchResultCollector(this, null) as suspend (Any?) -> Any?).invoke(event)
    }
}
