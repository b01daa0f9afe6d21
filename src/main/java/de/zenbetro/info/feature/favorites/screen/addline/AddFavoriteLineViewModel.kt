package de.zenbetro.info.feature.favorites.screen.addline

import analytics.AddLineErrorHandler
import analytics.AnnouncementListContent
import analytics.Dismissed
import analytics.LoadLinesCoroutine
import analytics.SearchLinesCoroutine
import analytics.SearchOutcome
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.linecolor.AppConfig
import app.parcel.Line
import app.util.exceptionHandler as coroutineExceptionHandler
import app.manipulation.PlaceLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.flow.LineRepository

/**
 * Same load-then-search scheme as the line selection for alarms: the configured suggestion lines
 * first, a line search for each query.
 */
class AddFavoriteLineViewModel(
    internal val favoriteRepository: PlaceLoader,
    internal val lineRepository: LineRepository,
    internal val config: AppConfig
) : ViewModel() {
    @JvmField internal val linesState = MutableStateFlow<AnnouncementListContent>(Dismissed.INSTANCE)

    internal val events = MutableSharedFlow<SearchOutcome>()
    val eventFlow = events.asSharedFlow()

    val lines = linesState.asStateFlow()


    private var loadJob: Job? = null
    private var searchJob: Job? = null
    internal var lineList: List<Line>? = null
    internal var query: String? = null

    init {
        loadLines()
    }

    fun loadLines() {
        loadJob?.cancel()
        // A failed load is mapped onto the error states (AddLineErrorHandler kind 3).
        loadJob = viewModelScope.launch(
            coroutineExceptionHandler { AddLineErrorHandler(this, 3).invoke(it) }
        ) {
            LoadLinesCoroutine(this@AddFavoriteLineViewModel).execute()
        }
    }

    fun search(
        query: String?
    ) {
        this.query = query
        // Cancels the initial load so its result cannot replace the search result.
        loadJob?.cancel()
        searchJob?.cancel()

        searchJob = viewModelScope.launch(
            coroutineExceptionHandler { AddLineErrorHandler(this, 3).invoke(it) }
        ) {
            // Keystrokes arriving within this delay cancel the job, so only the last query is
            // searched.
            delay(config.searchRequestDelay)
            SearchLinesCoroutine(query, this@AddFavoriteLineViewModel).execute()
        }
    }
}
