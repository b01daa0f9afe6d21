package de.zenbetro.info.feature.favorites.screen.addline

import addfavoriteline.AddLineLoadingState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.linecolor.AppConfig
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
 * Same load-then-filter-locally scheme as the line selection for alarms, with a match on line id
 * added.
 */
class AddFavoriteLineViewModel(
    internal val favoriteRepository: PlaceLoader,
    internal val lineRepository: LineRepository,
    internal val config: AppConfig
) : ViewModel() {
    internal val linesState = MutableStateFlow<AddFavoriteLineUiState>(AddLineLoadingState)

    internal val events = MutableSharedFlow<AddFavoriteLineEvent>()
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
        // Load errors are swallowed, so a failed load leaves the screen in AddLineLoadingState.
        loadJob = viewModelScope.launch(
            coroutineExceptionHandler { }
        ) {
            delay(config.searchRequestDelay)

            lineList = lineRepository.getAllLines()

            val lines = lineList
                .orEmpty()
                .map { line -> LineUiModel(line, line.toUiModel()) }

            linesState.value = RequestState(lines)
        }
    }

    fun search(
        query: String?
    ) {
        this.query = query
        // Cancels the initial load so its RequestState cannot replace the search result.
        loadJob?.cancel()
        searchJob?.cancel()

        searchJob = viewModelScope.launch(
            coroutineExceptionHandler { error ->
                viewModelScope.launch {
                    events.emit(AddFavoriteLineEvent.ShowError(error))
                }
            }
        ) {
            // Keystrokes arriving within this delay cancel the job, so only the last query is
            // filtered.
            delay(config.searchRequestDelay)

            // A null query becomes "", so it is handled like an empty search.
            val cleanedTerm = query.orEmpty().trim().lowercase().cleaned()
            // The id is compared trimmed but not lowercased or cleaned, so it must match exactly
            // in case.
            val idTerm = query.orEmpty().trim()
            val filtered = lineList
                ?.filter { line ->
                    cleanedTerm in line.linie.orEmpty().cleaned() || cleanedTerm == line.suchwort.cleaned() || idTerm == line.id
                } ?: emptyList()

            val lines = filtered
                .map { line -> LineUiModel(line, line.toUiModel())}

            // A null query is reported as an empty string in the resulting state.
            linesState.value = SearchState(query.orEmpty(), lines)
        }
    }

    companion object {
        private val Line.text get() = "$verkehrsmittelName ${linie.orEmpty()}"

        /**
         * Unlike the alarm screen's copy, this extension is public.
         */
        fun Line.toUiModel(): AnnotatedString =
            buildAnnotatedString {
                append(text)
                if (vehiclepart.isNotEmpty()) {
                    append(" (${vehiclepart})")
                }
            }
    }
}
