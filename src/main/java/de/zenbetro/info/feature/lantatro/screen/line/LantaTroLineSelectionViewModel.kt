package de.zenbetro.info.feature.lantatro.screen.line

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.linecolor.AppConfig
import app.disturbance2.AnnouncementReason
import app.disturbance2.DepartureLazyContent
import app.disturbance2.EmptyState
import app.disturbance2.LineSelectionLambda
import app.disturbance2.LoadStationSequencesCoroutine
import app.disturbance2.loadLinesCoroutine
import app.disturbance2.searchLinesCoroutine
import app.parcel.Line
import app.util.exceptionHandler as coroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.flow.LineRepository

/**
 * Holds the line list once and searches the lines on each query; screen state goes out through
 * lines and one-off events through eventFlow.
 */
class LantaTroLineSelectionViewModel(
    val lineRepository: LineRepository,
    val config: AppConfig,
    val connectivityManager: ConnectivityManager,
) : ViewModel() {
    val linesState = MutableStateFlow<DepartureLazyContent>(EmptyState.INSTANCE)
    val lines = linesState.asStateFlow()

    val events = MutableSharedFlow<AnnouncementReason>()
    val eventFlow = events.asSharedFlow()

    var query: String = ""

    private var loadJob: Job? = null
    private var searchJob: Job? = null
    var lineList: List<Line>? = null

    init {
        loadLines()
    }

    fun loadLines() {
        // Cancelling first means only the latest load can write lineList and the state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(
            coroutineExceptionHandler { LineSelectionLambda(this, 4).invoke(it) }
        ) {
            loadLinesCoroutine(this@LantaTroLineSelectionViewModel)
        }
    }

    fun search(
        searchTerm: String
    ) {
        query = searchTerm
        // A pending load is cancelled too, so its result cannot overwrite the search result
        // that follows it.
        loadJob?.cancel()
        searchJob?.cancel()

        searchJob = viewModelScope.launch(
            coroutineExceptionHandler { LineSelectionLambda(this, 3).invoke(it) }
        ) {
            // Debounce: each keystroke cancels the previous job during this delay, so only the
            // last term is searched.
            delay(config.searchRequestDelay)
            searchLinesCoroutine(searchTerm, this@LantaTroLineSelectionViewModel)
        }
    }

    /** Loads the station sequences of [line]; the result event says whether a direction can be picked. */
    fun selectLine(line: Line) {
        viewModelScope.launch(coroutineExceptionHandler { LineSelectionLambda(this, 3).invoke(it) }) {
            LoadStationSequencesCoroutine(this@LantaTroLineSelectionViewModel, line)
        }
    }
}
