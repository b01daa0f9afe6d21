package de.zenbetro.info.feature.lantatro.screen.line

import android.net.ConnectivityManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.linecolor.AppConfig
import lantatro.LoadingState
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
 * Holds the full line list once and filters it locally on each search; screen state goes out
 * through lines and one-off events through eventFlow.
 */
class LantaTroLineSelectionViewModel(
    private val lineRepository: LineRepository,
    private val config: AppConfig,
    private val connectivityManager: ConnectivityManager,
) : ViewModel() {
    private val linesState = MutableStateFlow<LantaTroLineSelectionUiState>(LoadingState)
    val lines = linesState.asStateFlow()

    private val events = MutableSharedFlow<LantaTroLineSelectionEvent>()
    val eventFlow = events.asSharedFlow()

    private var query: String = ""

    private var loadJob: Job? = null
    private var searchJob: Job? = null
    private var lineList: List<Line>? = null

    init {
        loadLines()
    }

    fun loadLines() {
        // Cancelling first means only the latest load can write lineList and the state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(
            coroutineExceptionHandler { }
        ) {
            // The load waits the same delay as a search, so a search started within that window
            // cancels it before any request is made.
            delay(config.searchRequestDelay)

            // A null result is kept as null; the mapping below turns it into an empty
            // RequestState.
            lineList = lineRepository.getAllLines()

            val lines = lineList
                .orEmpty()
                .map { line ->
                    LantaTroLineUiModel(
                        line        = line,
                        text        = line.toUiModel(),
                        color       = line.linie.color,
                        modality    = line.modality,
                        isDisturbed = false,
                        isSelected  = false,
                    )
                }

            linesState.value = RequestState(lines)
        }
    }

    fun search(
        searchTerm: String
    ) {
        query = searchTerm
        // A pending load is cancelled too, so its RequestState cannot overwrite the search result
        // that follows it.
        loadJob?.cancel()
        searchJob?.cancel()

        searchJob = viewModelScope.launch(
            coroutineExceptionHandler { error ->
                viewModelScope.launch {
                    events.emit(LantaTroLineSelectionEvent.ShowError(error))
                }
            }
        ) {
            // Debounce: each keystroke cancels the previous job during this delay, so only the
            // last term is filtered.
            delay(config.searchRequestDelay)

            // Example: "  S1 " becomes "s1" before cleaning; the line's own fields are cleaned but
            // not lowercased here.
            val trimmedCleaned = searchTerm.trim().lowercase().cleaned()
            // If the list has not loaded yet, the search yields an empty result rather than
            // waiting for it.
            val filtered = lineList
                ?.filter {
                    // Line numbers match by substring, the search word only by exact equality.
                    trimmedCleaned in it.linie.orEmpty().cleaned() || trimmedCleaned == it.suchwort.cleaned()
                } ?: emptyList()

            val lines = filtered
                .map { line ->
                    LantaTroLineUiModel(
                        line        = line,
                        text        = line.toUiModel(),
                        color       = line.linie.color,
                        modality    = line.modality,
                        isDisturbed = false,
                        isSelected  = false,
                    )
                }

            // The raw, untrimmed term is stored with the result, not the cleaned one.
            linesState.value = SearchState(searchTerm, lines)
        }
    }

    companion object {
        private val Line.text get() = "$verkehrsmittelName ${linie.orEmpty()}"

        private fun Line.toUiModel(): AnnotatedString =
            buildAnnotatedString {
                append(text)
                // Example: a line with vehiclepart "A" shows as "<name> <linie> (A)"; an empty
                // part adds nothing.
                if (vehiclepart.isNotEmpty()) {
                    append(" (${vehiclepart})")
                }
            }
    }
}
