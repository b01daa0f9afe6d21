package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.util.canScheduleExactAlarms
import app.bookmark.alarm.BookmarkedConnectionRepository
import app.bookmark.db.ConnectionItem
import app.clock.TimestampSource
import app.time.TimeZones
import de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionAlarmReceiver
import java.time.LocalDateTime
import java.util.Objects
import kotlinx.coroutines.flow.first

/**
 * Sets an AlarmManager alarm for each reminder of a bookmarked connection: one before the start
 * (minutesPriorStart) and one before each change (minutesPriorChange). A reminder that is off
 * (isEnabled false, its minutes kept) gets none; a negative minute value means that time is unset.
 * Reminder times that have already passed get no alarm.
 */
class ReminderAlarmScheduler(
    private val context: Context,
    private val ntpTimeRepository: TimestampSource,
    private val bookmarkedConnectionRepository: BookmarkedConnectionRepository,
) : NotificationScheduler {

    private val alarmManager: AlarmManager? get() = ContextCompat.getSystemService(context, AlarmManager::class.java)

    override suspend fun cancelAlarms() {
        val connections = bookmarkedConnectionRepository.observeBookmarkedConnections().first()
        connections.forEach { connection ->
            stepTimes(connection).forEach { (stepTime, _) ->
                val intent = alarmIntent(connection.scheduleInfo.hashCodeOfSections(), stepTime, PendingIntent.FLAG_NO_CREATE)
                if (intent != null) {
                    alarmManager?.cancel(intent)
                    intent.cancel()
                }
            }
        }
    }

    override suspend fun scheduleReminders(connections: List<ConnectionItem>) {
        val now = ntpTimeRepository.toLocalDateTime()
        connections.forEach { connection ->
            val reminder = connection.reminder?.takeIf { it.isEnabled } ?: return@forEach
            val plannedDataHash = connection.scheduleInfo.hashCodeOfSections()
            stepTimes(connection).forEach { (stepTime, isStart) ->
                val minutes = if (isStart) reminder.minutesPriorStart else reminder.minutesPriorChange
                val alarmTime = stepTime.minusMinutes(minutes.toLong())
                if (minutes >= 0 && alarmTime.isAfter(now)) {
                    bookmarkedConnectionRepository.ensureAlarmInfo(plannedDataHash, stepTime)
                    setAlarm(alarmTime, alarmIntent(plannedDataHash, stepTime, PendingIntent.FLAG_UPDATE_CURRENT)!!)
                }
            }
        }
    }

    private fun setAlarm(alarmTime: LocalDateTime, intent: PendingIntent) {
        val manager = alarmManager ?: return
        val triggerAtMillis = alarmTime.atZone(TimeZones.berlin).toInstant().toEpochMilli()
        if (context.canScheduleExactAlarms()) {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, intent)
        } else {
            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, intent)
        }
    }

    /** The alarm of one step of the connection with this planned data: the same one when its bookmark is removed and the connection bookmarked again. */
    private fun alarmIntent(plannedDataHash: Int, stepTime: LocalDateTime, flags: Int): PendingIntent? {
        val intent = Intent(context, BookmarkedConnectionAlarmReceiver::class.java)
            .setAction(ACTION_REMINDER)
            .putExtra(EXTRA_PLANNED_DATA_HASH, plannedDataHash)
            .putExtra(EXTRA_STEP_TIME, stepTime)
        return PendingIntent.getBroadcast(context, Objects.hash(plannedDataHash, stepTime), intent, flags or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        private const val ACTION_REMINDER = "de.zenbetro.info.BOOKMARKED_CONNECTION_REMINDER"
        const val EXTRA_PLANNED_DATA_HASH = "notification_scheduler_extra_planned_data_hash"
        const val EXTRA_STEP_TIME = "notification_scheduler_extra_step_start_or_dest_time"

        /**
         * The connection's start (true) and the departure of each later section that boards a
         * vehicle, that is each change (false).
         */
        fun stepTimes(connection: ConnectionItem): List<Pair<LocalDateTime, Boolean>> {
            val schedule = connection.scheduleInfo.schedule
            val changes = schedule.sections.drop(1)
                .filter { it.isFootpathType() }
                .mapNotNull { it.start.getDepartureDateTime() }
            return listOf(schedule.startTime to true) + changes.map { it to false }
        }
    }
}
