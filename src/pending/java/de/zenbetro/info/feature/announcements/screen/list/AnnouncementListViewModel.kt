package de.zenbetro.info.feature.announcements.screen.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement.fetch.AnnouncementRepository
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

class AnnouncementListViewModel(
    val announcementRepository: AnnouncementRepository,
    val lantaTroRepository: LantaTroRepository,
    val ntpTimeRepository: TimestampSource,
    val lineRepository: LineRepository,
    val settings: SettingsStore
) : ViewModel() {

    @JvmField val state = MutableStateFlow<Any>(EmptyState.INSTANCE)
    val stateDispatch = state.asStateFlow()

    val resultFlow = MutableSharedFlow<Any>()
    val results = resultFlow.asSharedFlow()

    @JvmField var job: Job? = null

    /**
     * Keeps announcements that share at least one line with the given list; an empty lines list
     * yields an empty result.
     */
    fun load(lines: List<Line>, announcements: List<AnnouncementInfo>) {
        // Reset first so the screen shows EmptyState while the new filter runs.
        state.value = EmptyState.INSTANCE

        job?.cancel()
        // Cancelling the previous job stops an older call from overwriting this result; on error
        // the state falls back to EmptyState.
        job = viewModelScope.launch(exceptionHandler { state.value = EmptyState.INSTANCE }) {
            state.value = announcements.filter { announcement -> announcement.lines.any { it in lines } }
        }
    }
}
