package de.zenbetro.info.feature.route.screen.via

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errorhandling.coroutineErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import routevia.RouteViaSearchState
import search.PlaceRepository
import app.search.SearchUseCase
import app.tordarex.SmexExecutor

class RouteViaSearchViewModel(
    private val smexRepository: SmexExecutor,
    routeRepository: SearchUseCase,
) : ViewModel() {

    val routeRepository: PlaceRepository = routeRepository
    val searchState = MutableStateFlow(RouteViaSearchState())
    val searchResults = searchState.asStateFlow()
    var query: String? = null
    private var searchJob: Job? = null

    init {
        // Runs a search with a null query so results exist before the user types.
        search(null)
    }

    /**
     * Cancels the previous search so a slower, older query can never overwrite the result of the
     * latest one.
     */
    fun search(query: String?) {
        this.query = query
        searchJob?.cancel()
        searchJob = viewModelScope.launch(
            coroutineErrorHandler { searchState.value = RouteViaSearchState(query = this.query, error = it) },
        ) {
            searchState.value = RouteViaSearchState(query = query, places = smexRepository.searchPlaces(query))
        }
    }
}
