package de.zenbetro.info.feature.linedetail

import androidx.lifecycle.ViewModel
import app.clock.TimestampSource
import app.departure2.DepartureCourseSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import linedetail.InitialState
import linedetail.UiState

internal class LineDetailViewModel(
    private val departureCourseRepository: DepartureCourseSource,
    val ntpTimeRepository: TimestampSource,
) : ViewModel() {
    private var loadJob: Job? = null

    /**
     * Starts in InitialState so the screen shows loading before any course arrives.
     */
    internal val mutableCourse = MutableStateFlow<UiState>(InitialState.INSTANCE)
    internal val course = mutableCourse.asStateFlow()

    /**
     * Null means there is no error to show.
     */
    private val mutableError = MutableStateFlow<Throwable?>(null)
    internal val error = mutableError.asStateFlow()
}
