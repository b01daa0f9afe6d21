/*
 * Backs the bookmarked-connection reminder dialog: at creation it reads the minimum and default
 * reminder minutes from the route config, and it keeps the chosen start and change minutes in a
 * state flow that bookmarking uses. Upper limits for the pickers are cut down to the minutes left
 * until a departure, measured from the NTP-based clock. Chosen minutes can be saved as
 * preferences. A preference counter of connections saved without a reminder reports once, when it
 * reaches three. A failed bookmark is reported as a one-off snackbar event.
 */
package de.zenbetro.info.ui.dialog.bookmark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders
import app.bookmark.alarm.BookmarkedConnectionRepository
import app.util.withBlock
import dagger.hilt.android.lifecycle.HiltViewModel
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.clock.TimestampSource
import app.bookmark.reminder.InitialReminder
import app.bookmark.reminder.ReminderTiming
import app.bookmark.reminder.SnackbarAction
import app.bookmark.reminder.SnackbarActionKind
import durations.toMinutesInt
import app.settings.SettingsRepository
import app.settings.SettingsStore
import ui.component.DispatchLambda

@HiltViewModel
class BookmarkedConnectionReminderDialogViewModel @Inject constructor(
    internal val bookmarkedConnectionRepository: BookmarkedConnectionRepository,
    internal val config: AppConfig,
    private val ntpTimeRepository: TimestampSource,
    internal val settings: SettingsStore
) : ViewModel() {

    /**
     * Read once in init from the route config and not changed afterwards; the same holds for the
     * change minimum below.
     */
    val priorStartMinutesMin: Int
    val priorChangeMinutesMin: Int

    /**
     * Declared without an initializer because init builds it from the route config.
     */
    private val _reminderDefaultsStateFlow: MutableStateFlow<ReminderTiming>

    init {
        // Casts to ConfigProviders, so any other AppConfig implementation throws here.
        val routeConfig = (config as ConfigProviders).routeConfig
        priorStartMinutesMin = routeConfig.getRouteInt(1, "bookmarkedConnectionReminderPriorStartInMinutesMin")
        priorChangeMinutesMin = routeConfig.getRouteInt(1, "bookmarkedConnectionReminderPriorChangeInMinutesMin")
        // Start and change minutes begin at the configured defaults; the dialog's pickers later
        // replace this value.
        _reminderDefaultsStateFlow =
            MutableStateFlow(
                InitialReminder(
                    routeConfig.getRouteInt(5, "bookmarkedConnectionReminderPriorStartInMinutesDefault"),
                    routeConfig.getRouteInt(2, "bookmarkedConnectionReminderPriorChangeInMinutesDefault")
                )
            )
    }

    /**
     * Must stay below init: property initializers and init blocks run in declaration order, and
     * the backing flow is only assigned in init.
     */
    val reminderDefaultsStateFlow = _reminderDefaultsStateFlow.asStateFlow()
    /** The reminder dialog's pickers write the chosen minutes here (ViewModelCallback kinds 0 and 1). */
    internal val reminderDefaults get() = _reminderDefaultsStateFlow

    /**
     * tryEmit never suspends here; with a collector, one event can wait in the buffer and a
     * further one is dropped, and with no collector the event is lost.
     */
    internal val _events = MutableSharedFlow<SnackbarAction>(extraBufferCapacity = 1)
    internal val events = _events.asSharedFlow()

    fun evaluateReminder(scheduleInfo: ScheduleInfo) {
        // tryEmit places the error in the flow's buffer so a collecting dialog receives it.
        viewModelScope.launch(withBlock { _events.tryEmit(SnackbarActionKind.showSnackbar) }) {
            // Uses whatever timing the pickers last wrote, read at the moment the coroutine runs.
            bookmarkedConnectionRepository.bookmark(scheduleInfo, _reminderDefaultsStateFlow.value)
        }
    }

    /**
     * Returns -1 for a connection without changes; otherwise the configured maximum, cut down to
     * the minutes left until the first change departs.
     */
    fun maxMinutesPriorChange(scheduleInfo: ScheduleInfo): Int {
        val schedule = scheduleInfo.schedule
        if (schedule.hasNoChanges()) {
            return -1
        }
        val firstChange = schedule.firstChange
        // Without a first change or departure time, time is null and the configured maximum comes
        // back uncapped.
        val time = firstChange?.getDepartureDateTime()
        return limitMinutesPriorChange(
            (config as ConfigProviders).routeConfig.getRouteInt(5, "bookmarkedConnectionReminderPriorChangeInMinutesMax"),
            null,
            time
        )
    }

    // Uses the selected minutes if present, capped by the minutes left until the given time
    fun limitMinutesPriorChange(maxMinutes: Int, selectedMinutes: Int?, time: LocalDateTime?): Int {
        // Example: maximum 5, selected 10, departure 7 minutes from now gives min(10, 7) = 7; a
        // selection replaces the maximum outright.
        var minutes = maxMinutes
        if (time == null) {
            if (selectedMinutes != null) {
                minutes = selectedMinutes
            }
        } else {
            if (selectedMinutes != null) {
                minutes = selectedMinutes
            }
            val duration = Duration.between(ntpTimeRepository.toLocalDateTime(), time)
            minutes = minOf(minutes, duration.toMinutesInt())
        }
        return minutes
    }

    /**
     * Same rule as limitMinutesPriorChange, applied to the start: the selection or the maximum,
     * capped by the minutes from now until time.
     */
    fun limitMinutesPriorStart(maxMinutes: Int, selectedMinutes: Int?, time: LocalDateTime?): Int {
        var minutes = maxMinutes
        if (time == null) {
            if (selectedMinutes != null) {
                minutes = selectedMinutes
            }
        } else {
            if (selectedMinutes != null) {
                minutes = selectedMinutes
            }
            val duration = Duration.between(ntpTimeRepository.toLocalDateTime(), time)
            minutes = minOf(minutes, duration.toMinutesInt())
        }
        return minutes
    }

    fun savePreselectedReminderMinutes() {
        val stateFlow = _reminderDefaultsStateFlow
        val minutesPriorStart = stateFlow.value.minutesPriorStart
        // Casts to SettingsRepository, as registerNoReminderSet does; any other SettingsStore
        // makes the cast throw.
        val settingsRepository = settings as SettingsRepository
        val editor = settingsRepository.preferences.edit()
        // A missing choice is stored as Int.MIN_VALUE, which marks "none" in place of null.
        editor.putInt("preselected_reminder_minutes_prior_start", minutesPriorStart ?: Int.MIN_VALUE)
        editor.apply()
        val minutesPriorChange = stateFlow.value.minutesPriorChange
        val editor2 = settingsRepository.preferences.edit()
        editor2.putInt("preselected_reminder_minutes_prior_change", minutesPriorChange ?: Int.MIN_VALUE)
        editor2.apply()
    }

    /**
     * The stop-asking prompt's "Don't ask again": the counter is frozen at -1 and the never-ask flag
     * stored (DispatchLambda kind 8), which route detail's pin reads.
     */
    fun stopAskingForReminder() {
        DispatchLambda(8, this, {}).invoke()
    }

    // The counter is set to -1 once it has reached 3, so this returns true only once
    fun registerNoReminderSet(): Boolean {
        val settingsRepository = settings as SettingsRepository
        val preferences = settingsRepository.preferences
        var thresholdReached = false
        // Trace: a stored 2 becomes 3, which is at least 3 and not -1, so the method stores -1 and
        // returns true. Later calls read -1, skip the increment and return false.
        val count = preferences.getInt("key_no_reminder_set_for_bookmarked_connection_count", 0)
        if (count != -1) {
            settingsRepository.setNoReminderCount(count + 1)
        }
        val updatedPreferences = settingsRepository.preferences
        val notYetReached = updatedPreferences.getInt("key_no_reminder_set_for_bookmarked_connection_count", 0) != -1
        if (updatedPreferences.getInt("key_no_reminder_set_for_bookmarked_connection_count", 0) >= 3 && notYetReached) {
            thresholdReached = true
        }
        if (thresholdReached) {
            settingsRepository.setNoReminderCount(-1)
        }
        return thresholdReached
    }
}
