/*
 * Runs the station search for the via-stop screen and keeps its latest state in a flow the screen
 * reads. Each search call stores the query, cancels the search still running and collects the
 * repository's flow in a new coroutine in viewModelScope. The initializer starts one search at
 * construction, so results exist before any input.
 */
package de.zenbetro.info.feature.route.screen.via

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.exceptionHandler as coroutineErrorHandler
import app.places.StationPlaceType
import app.search.PlaceType
import app.ui.routeplanner.IdleState
import app.ui.routeplanner.RouteSearchState
import app.ui.routeplanner.RouteViaEventHandler
import app.ui.routeplanner.RouteViaSearchEffect
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import search.PlaceRepository
import app.search.SearchUseCase
import app.tordarex.SmexExecutor

class RouteViaSearchViewModel(
    private val smexRepository: SmexExecutor,
    routeRepository: SearchUseCase,
) : ViewModel() {

    /**
     * The SearchUseCase argument is stored typed as PlaceRepository, which compiles only because
     * SearchUseCase is one.
     */
    val routeRepository: PlaceRepository = routeRepository
    @JvmField
    val searchState = MutableStateFlow<RouteSearchState>(IdleState.INSTANCE)
    val searchResults = searchState.asStateFlow()
    /**
     * Null is the initial search, which searches for an empty string.
     */
    var query: String? = null
    private var searchJob: Job? = null

    init {
        search(null)
    }

    fun search(query: String?) {
        this.query = query
        // Only the newest query's search keeps collecting, so a slow earlier search cannot keep
        // feeding results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(
            coroutineErrorHandler(RouteViaEventHandler(this, 2)),
        ) {
            // Stations only, without contacts; each search state becomes the lists the screen shows.
            routeRepository.search(query.orEmpty(), StationPlaceType, listOf(PlaceType.Contact))
                .collectLatest(RouteViaSearchEffect(this@RouteViaSearchViewModel, null) as suspend (Any?) -> Unit)
        }
    }
}
