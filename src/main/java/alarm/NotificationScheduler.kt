package alarm

import app.bookmark.db.ConnectionItem

/**
 * Sets the trip-reminder alarms of bookmarked connections. The app binds [ReminderAlarmScheduler]
 * (SwitchingProvider case 46); the alarms go to BookmarkedConnectionAlarmReceiver.
 */
interface NotificationScheduler {
    /** Cancels every alarm set for the currently bookmarked connections. */
    suspend fun cancelAlarms()

    /** Sets one alarm per reminder time of each connection that still lies ahead. */
    suspend fun scheduleReminders(connections: List<ConnectionItem>)
}
