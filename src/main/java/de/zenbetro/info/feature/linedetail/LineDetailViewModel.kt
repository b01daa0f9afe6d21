package de.zenbetro.info.feature.linedetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clock.TimestampSource
import app.departure2.DepartureCourseSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime
import linedetail.pollDepartures
import linedetail.InitialState
import linedetail.UiState

class LineDetailViewModel(
    internal val departureCourseRepository: DepartureCourseSource,
    val ntpTimeRepository: TimestampSource,
) : ViewModel() {
    private var loadJob: Job? = null

    /**
     * Starts in InitialState so the screen shows loading before any course arrives.
     */
    internal val mutableCourse = MutableStateFlow<UiState>(InitialState.INSTANCE)
    internal val course = mutableCourse.asStateFlow()

    /**
     * When the course was last loaded, which the pull-to-refresh header shows; null before the
     * first load.
     */
    internal val mutableError = MutableStateFlow<LocalDateTime?>(null)
    internal val error = mutableError.asStateFlow()

    /**
     * Shows the course of [service] from [station] at [departureTime] and keeps it current: a new
     * call (first load, retry or pull to refresh) replaces the running poll.
     */
    internal fun loadCourse(service: Service, serviceId: Int?, station: Place, departureTime: LocalDateTime) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            pollDepartures(this@LineDetailViewModel, service, serviceId, station, departureTime)
        }
    }
}
