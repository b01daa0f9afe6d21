/*
 * Turns one scheduled alarm into a trip-reminder notification. The input data carries the
 * connection's hash and the step time; the bookmarked connection and its reminder are loaded by
 * that hash, and the stored alarm info for that step is reset. The notification is then posted
 * only when the step is still ahead and notifications are enabled.
 */
package de.zenbetro.info.notification.feature.bookmarkedconnection

import android.annotation.SuppressLint
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import alarm.ReminderAlarmScheduler

import app.bookmark.alarm.BookmarkedConnectionRepository
import app.clock.TimestampSource

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import de.eos.uptrade.android.fahrinfo.hamburg.R

import extensions.createPendingIntent
import extensions.getString

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Shows the trip-reminder notification for one alarm of a bookmarked connection (started by
 * BookmarkedConnectionAlarmReceiver) and marks that alarm as triggered.
 */
@HiltWorker
class BookmarkedConnectionShowNotificationWorker
@AssistedInject
internal constructor(
  @Assisted private val context: Context,
  @Assisted workerParameters: WorkerParameters,
  private val ntpTimeRepository: TimestampSource,
  private val bookmarkedConnectionRepository: BookmarkedConnectionRepository,
) : CoroutineWorker(context, workerParameters) {

  @SuppressLint("MissingPermission")
  override suspend fun doWork(): Result {
    // A missing key reads as -1, which the check below treats as no input.
    val plannedDataHash = inputData.getInt(ReminderAlarmScheduler.EXTRA_PLANNED_DATA_HASH, -1)
    val stepTime =
      inputData.getString(ReminderAlarmScheduler.EXTRA_STEP_TIME)?.let {
        // Text that is not an ISO local date-time throws here instead of reaching the null check.
        LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
      }
    // Failure ends this work without a retry.
    if (plannedDataHash == -1 || stepTime == null) return Result.failure()

    val connection = bookmarkedConnectionRepository.loadReminderForHash(plannedDataHash)
    // This runs before the reminder check, so the alarm info is cleared even when the connection
    // or its reminder is gone.
    bookmarkedConnectionRepository.resetAlarmInfo(plannedDataHash, stepTime)
    val reminder = connection?.reminder ?: return Result.success()

    // A step that has already passed (the alarm came late, e.g. after the device slept) is not
    // announced any more.
    if (stepTime.isBefore(ntpTimeRepository.toLocalDateTime())) return Result.success()
    val notifications = NotificationManagerCompat.from(context)
    if (!notifications.areNotificationsEnabled()) return Result.success()

    val schedule = connection.scheduleInfo.schedule
    // A step equal to the start time is the start reminder; every other step counts as a change.
    val isStart = schedule.startTime.isEqual(stepTime)
    val minutes = if (isStart) reminder.minutesPriorStart else reminder.minutesPriorChange
    // With minutesPriorStart 10, this is the minutes string for "10", a space, then the
    // prior-start text.
    val title =
      context.getString(R.string.common_time_minutes, minutes.toString()) + " " +
        (if (isStart) R.string.bookmarked_connection_reminder_prior_start
        else R.string.bookmarked_connection_reminder_prior_change).getString(context)
    val time = DateTimeFormatter.ofPattern("HH:mm")
    val text =
      context.getString(
        R.string.a11y_bookmarked_connection_reminder_content_description,
        schedule.start.name.orEmpty(),
        schedule.startTime.format(time),
        schedule.dest.name.orEmpty(),
        schedule.destTime.format(time),
      )
    // The hash is the notification id, so a later reminder for the same connection replaces the
    // one still shown.
    notifications.notify(
      plannedDataHash,
      NotificationCompat.Builder(
          context,
          R.string.notification_channel_id_bookmarked_connections_reminder.getString(context),
        )
        .setSmallIcon(R.drawable.notification_ic_notification)
        .setColor(context.getColor(R.color.red_hvv))
        .setContentTitle(title)
        .setContentText(text)
        .setContentIntent(createPendingIntent(context) {})
        .setAutoCancel(true)
        .build(),
    )
    return Result.success()
  }
}
