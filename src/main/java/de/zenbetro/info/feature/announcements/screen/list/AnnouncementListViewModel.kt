package de.zenbetro.info.feature.announcements.screen.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement.fetch.AnnouncementRepository
import app.announcements.list.AnnouncementsResult
import app.announcements.list.AnnouncementsState
import app.announcements.list.EmptyState
import app.clock.TimestampSource
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import app.disturbance.LantaTroRepository
import app.util.exceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.parcel.Line
import app.flow.LineRepository
import app.settings.SettingsStore
import app.announcements.list.ErrorHandlerLambda
import app.announcements.list.LoadReadAnnouncementsCoroutine
import app.announcements.list.LoadStationSequenceCoroutine

class AnnouncementListViewModel(
    val announcementRepository: AnnouncementRepository,
    val lantaTroRepository: LantaTroRepository,
    val ntpTimeRepository: TimestampSource,
    val lineRepository: LineRepository,
    val settings: SettingsStore
) : ViewModel() {

    @JvmField val state = MutableStateFlow<AnnouncementsState>(EmptyState.INSTANCE)
    val stateDispatch = state.asStateFlow()

    val resultFlow = MutableSharedFlow<AnnouncementsResult>()
    val results = resultFlow.asSharedFlow()

    @JvmField var job: Job? = null

    /**
     * Shows the announcements, split by the given lines, and keeps them current with their read
     * state; a failure shows the error state.
     */
    fun load(lines: List<Line>, announcements: List<AnnouncementInfo>) {
        // Reset first so the screen shows EmptyState while the new filter runs.
        state.value = EmptyState.INSTANCE

        job?.cancel()
        // Cancelling the previous job stops an older call from overwriting this result; on error
        // the state shows AnnouncementsErrorState.
        job = viewModelScope.launch(exceptionHandler { ErrorHandlerLambda(this, 0).invoke(it) }) {
            LoadReadAnnouncementsCoroutine(this@AnnouncementListViewModel, announcements, lines)(this)
        }
    }

    /**
     * A line of the list was chosen for a disturbance alarm: its station sequences are loaded and
     * the outcome emitted as a result; a failure emits a FailedResult.
     */
    fun update(line: Line) {
        viewModelScope.launch(exceptionHandler { ErrorHandlerLambda(this, 1).invoke(it) }) {
            LoadStationSequenceCoroutine(this@AnnouncementListViewModel, line)(this)
        }
    }
}
