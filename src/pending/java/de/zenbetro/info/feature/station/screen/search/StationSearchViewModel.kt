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
import smex.AidaSubscriptionDetailLoadedState
import smex.InitialState
import smex.SearchEventLambda
import smex.searchQuery
import app.tooltip2.TooltipRepository

class StationSearchViewModel(
    private val smexRepository: SmexExecutor,
    private val tooltipRepository: TooltipRepository,
    placeRepository: SearchUseCase,
) : ViewModel() {

    internal val placeRepository: PlaceRepository = placeRepository
    internal val resultsState = MutableStateFlow<AidaSubscriptionDetailLoadedState>(InitialState.INSTANCE)
    val results = resultsState.asStateFlow()
    internal var query: String? = null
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
}
