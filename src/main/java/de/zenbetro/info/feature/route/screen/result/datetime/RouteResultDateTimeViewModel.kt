package de.zenbetro.info.feature.route.screen.result.datetime

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.clock.TimestampSource
import app.journey.search.CoordinateLookup
import de.zenbetro.info.navigation.argument.RouteResultArgument
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Holds the date and time picked in the route result's date-time sheet. It starts from the date-time
 * the route result was opened with (its argument), or from now; the date and time pickers change
 * one half each, and the sheet's callers emit the picked value on [dateEvents] and [timeEvents].
 */
class RouteResultDateTimeViewModel(
    savedStateHandle: SavedStateHandle,
    val ntpTimeRepository: TimestampSource,
    val privarelRepository: CoordinateLookup,
) : ViewModel() {

    /** The clock that "now" is read from when the sheet is reset. */
    val analytics: TimestampSource get() = ntpTimeRepository

    private val initial: LocalDateTime =
        savedStateHandle.get<RouteResultArgument>("argument")?.currentDateTime ?: ntpTimeRepository.toLocalDateTime()

    var date: LocalDate = initial.toLocalDate()
    var time: LocalTime = initial.toLocalTime()

    /** Whether the picked date-time is a departure (true) or an arrival time. */
    var isDeparture: Boolean =
        savedStateHandle.get<RouteResultArgument>("argument")?.currentDateTimeIsDeparture ?: true
        private set

    /** Whether the date picker and the time picker dialogs are open. */
    var isDateDialogOpen: Boolean = false
        private set
    var isTimeDialogOpen: Boolean = false
        private set

    val dateEvents = MutableSharedFlow<LocalDateTime>(replay = 1)
    val timeEvents = MutableSharedFlow<LocalDateTime>(replay = 1)
    val dateFlow: SharedFlow<LocalDateTime> = dateEvents
    val timeFlow: SharedFlow<LocalDateTime> = timeEvents

    init {
        dateEvents.tryEmit(initial)
        timeEvents.tryEmit(initial)
    }

    fun currentDateTime(): LocalDateTime = LocalDateTime.of(date, time)

    fun selectedDateTime(): LocalDateTime = currentDateTime()

    /** The pickers report the whole date-time; the date picker keeps the time and vice versa. */
    fun onDateSelected(dateTime: LocalDateTime, isDeparture: Boolean) {
        this.isDeparture = isDeparture
        if (isDateDialogOpen || !isTimeDialogOpen) date = dateTime.toLocalDate()
        if (isTimeDialogOpen || !isDateDialogOpen) time = dateTime.toLocalTime()
        dateEvents.tryEmit(currentDateTime())
        timeEvents.tryEmit(currentDateTime())
    }

    fun onSheetStateChange(dateDialogOpen: Boolean, timeDialogOpen: Boolean) {
        isDateDialogOpen = dateDialogOpen
        isTimeDialogOpen = timeDialogOpen
    }

    /** Back to now, as a departure. */
    fun reset() {
        val now = ntpTimeRepository.toLocalDateTime()
        date = now.toLocalDate()
        time = now.toLocalTime()
        isDeparture = true
        dateEvents.tryEmit(now)
        timeEvents.tryEmit(now)
    }
}
