/*
 * Rebuilds every bookmarked-connection reminder alarm from the repository's current list. doWork
 * reads one snapshot of the bookmarked connections, cancels the scheduled alarms, schedules
 * reminders for that snapshot and finally lets the repository remove expired alarms.
 * getForegroundInfo supplies the silent notification shown when WorkManager runs the work in the
 * foreground.
 */
package de.zenbetro.info.notification.feature.bookmarkedconnection

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import alarm.NotificationScheduler

import app.bookmark.alarm.BookmarkedConnectionRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import de.eos.uptrade.android.fahrinfo.hamburg.R

import kotlinx.coroutines.flow.firstOrNull

import extensions.getString

/** A worker that fetches all bookmarked connections and schedules notifications for them */
@HiltWorker
class BookmarkedConnectionRescheduleNotificationWorker
@AssistedInject
internal constructor(
  @Assisted private val context: Context,
  @Assisted workerParameters: WorkerParameters,
  private val notificationScheduler: NotificationScheduler,
  private val bookmarkedConnectionRepository: BookmarkedConnectionRepository,
) : CoroutineWorker(context, workerParameters) {

  override suspend fun doWork(): Result {
    val plannedConnections =
      bookmarkedConnectionRepository.observeBookmarkedConnections().firstOrNull() ?: emptyList()
    notificationScheduler.cancelAlarms()
    notificationScheduler.scheduleReminders(plannedConnections)

    bookmarkedConnectionRepository.removeExpiredAlarms()
    return Result.success()
  }

  // Uses the bookmarked connections reminder channel and shows only a title, without a content
  // intent.
  override suspend fun getForegroundInfo() =
    ForegroundInfo(
      NOTIFICATION_ID_RESCHEDULE,
      NotificationCompat.Builder(
          context,
          R.string.notification_channel_id_bookmarked_connections_reminder.getString(context),
        )
        .setSmallIcon(R.drawable.notification_ic_notification)
        .setColor(context.getColor(R.color.red_hvv))
        .setContentTitle(
          R.string.common_push_notifications_checking.getString(context)
        )
        .setSilent(true)
        .build(),
    )

  private companion object {
    private const val NOTIFICATION_ID_RESCHEDULE = 89546302
  }
}
