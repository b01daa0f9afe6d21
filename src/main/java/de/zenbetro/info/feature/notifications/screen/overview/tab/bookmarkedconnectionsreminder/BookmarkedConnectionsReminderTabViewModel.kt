/*
 * Exposes reminder state to a tab through a read-only StateFlow that starts at LoadingState.
 * restartReminder relaunches ReminderLoadCoroutine in viewModelScope, cancelling any earlier job
 * so only one load runs. A collapsed flag for dismissed reminders is mirrored in the preferences,
 * and long clicks on past connections are ignored.
 */
package de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark.alarm.BookmarkedConnectionRepository
import app.bookmark.db.ConnectionItem
import app.bookmark.db.PastConnection
import app.clock.TimestampSource
import app.notification.LoadingState
import app.notification.ReminderLoadCoroutine
import app.notification.ReminderState
import app.notification.ReminderTabActionLambda
import app.settings.SettingsRepository
import app.settings.SettingsStore
import app.util.exceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BookmarkedConnectionsReminderTabViewModel(
    val settings: SettingsStore,
    val ntpTimeRepository: TimestampSource,
    val bookmarkedConnectionRepository: BookmarkedConnectionRepository,
) : ViewModel() {
    /**
     * The running load, kept so restartReminder can cancel it before starting another.
     */
    var reminderJob: Job? = null

    /**
     * Nullable, but starts at LoadingState; the screen reads it only through state.
     */
    val mutableState: MutableStateFlow<ReminderState?> = MutableStateFlow(LoadingState.INSTANCE)

    val state: StateFlow<ReminderState?> = mutableState.asStateFlow()

    /** Whether the dismissed reminders are folded away; kept in the settings across visits. */
    val isDismissalsCollapsed = MutableStateFlow(
        (settings as SettingsRepository).preferences.getBoolean("key_reminder_dismissals_collapsed", false),
    )

    fun toggleDismissalsExpanded() {
        // The flag is flipped from the current flow value, so two quick calls end where they
        // started.
        val collapsed = !isDismissalsCollapsed.value
        (settings as SettingsRepository).preferences.edit().putBoolean("key_reminder_dismissals_collapsed", collapsed).apply()
        // apply() writes to disk in the background, but the in-memory preferences already hold the
        // new value before the flow changes.
        isDismissalsCollapsed.value = collapsed
    }

    fun restartReminder() {
        // On the first call the job is null and nothing is cancelled.
        reminderJob?.cancel()

        // Failures in the load go to exceptionHandler built with ReminderTabActionLambda for this
        // view model.
        reminderJob = viewModelScope.launch(
            exceptionHandler(ReminderTabActionLambda(this, 1)),
            block = { ReminderLoadCoroutine(this@BookmarkedConnectionsReminderTabViewModel) },
        )
    }

    /** A long click opens the connection's reminder dialog, as a click does, unless the connection is already over. */
    fun onReminderLongClick(reminder: ConnectionItem, onShowReminderDialog: (ConnectionItem) -> Unit) {
        if (reminder !is PastConnection) onShowReminderDialog(reminder)
    }
}
