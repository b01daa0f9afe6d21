package de.zenbetro.info.feature.lantatro.screen.onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.flow.LineRepository
import androidx.lifecycle.viewModelScope
import app.announcements.list.AnnouncementsResult
import app.announcements.list.FailedResult
import app.announcements.list.IndistinguishableLine
import app.announcements.list.LoadingResult
import app.announcements.list.MultipleStationSequences
import app.announcements.list.SingleStationSequence
import app.parcel.Line
import app.util.exceptionHandler
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import kotlinx.coroutines.launch
import notifications.disturbance.hasDistinctStationPairs

/**
 * Loads the station sequences of the line to be alarmed and tells the screen, through eventFlow,
 * whether one direction follows, the user picks one, or none can be told apart.
 */
class LantaTroLineOnboardingViewModel(
    private val lineRepository: LineRepository,
) : ViewModel() {

    private val events = MutableSharedFlow<AnnouncementsResult>()
    val eventFlow = events.asSharedFlow()

    /** Makes [line] the line of the alarm being set up and loads its station sequences. */
    fun requireStationSequence(line: Line, lantaTroViewModel: LantaTroViewModel) {
        lantaTroViewModel.line = line
        viewModelScope.launch(exceptionHandler { viewModelScope.launch { events.emit(FailedResult(it)) } }) {
            events.emit(LoadingResult.INSTANCE)
            val sequences = lineRepository.loadStationSequences(line)
            events.emit(
                when {
                    sequences.size == 1 -> SingleStationSequence(line, sequences.single())
                    sequences.isNotEmpty() && sequences.hasDistinctStationPairs() -> MultipleStationSequences(line, sequences)
                    else -> IndistinguishableLine(line)
                }
            )
        }
    }
}
