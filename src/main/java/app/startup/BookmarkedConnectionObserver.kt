/*
 * Keeps reminder alarms for bookmarked connections in step with the repository while the owner is
 * at least STARTED. On each start it first sets a flag in the settings preferences if a reminder
 * is due. It then reschedules alarms from every list the repository emits.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.settings.SettingsRepository
import de.zenbetro.info.App

internal class BookmarkedConnectionObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val app: App
) {

    suspend fun observe() {
        // The block is cancelled when the owner drops below STARTED and runs again from the top on
        // return, so the due-reminder check repeats after every restart.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val bookmarkedConnectionsRepository = app.bookmarkedConnectionRepository.get()

            if (bookmarkedConnectionsRepository.hasDueReminder()) {
                (app.settings.get() as SettingsRepository).preferences.edit()
                    .putBoolean("at_least_one_past_bookmarked_connection_notification_alarm_not_triggered", true).apply()
            }

            app.bookmarkedConnectionRepository.get().observeBookmarkedConnections().collect { bookmarkedConnections ->
                app.bookmarkedConnectionNotificationAlarmScheduler.get().cancelAlarms()
                app.bookmarkedConnectionNotificationAlarmScheduler.get().scheduleReminders(bookmarkedConnections)
            }
        }
    }
}
