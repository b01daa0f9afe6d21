/*
 * Receives boot broadcasts and scheduled reminder alarms and hands both to WorkManager instead of
 * doing the work inside the receiver. A boot replaces any pending unique reschedule work with a
 * fresh run of the reschedule worker. Any other intent must carry the planned-data hash and a
 * LocalDateTime extra, which are copied into the input of a show-notification worker queued under
 * a shared unique name.
 */
package de.zenbetro.info.notification.feature.bookmarkedconnection

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager

import alarm.BookmarkedAlarmReceiverBase

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class BookmarkedConnectionAlarmReceiver : BookmarkedAlarmReceiverBase() {

  override fun onReceive(context: Context?, intent: Intent?) {
    super.onReceive(context, intent)
    if (context == null) return
    if (intent == null) return

    if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
      // Reschedule all notifications after a boot
      val request =
        OneTimeWorkRequest.Builder(BookmarkedConnectionRescheduleNotificationWorker::class.java)
          .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
          .build()
      WorkManager.getInstance(context)
        .enqueueUniqueWork("RESCHEDULE_NOTIFICATIONS", ExistingWorkPolicy.REPLACE, request)
    } else {
      val plannedDataHash =
        intent.getIntExtra("notification_scheduler_extra_planned_data_hash", -1).takeIf { it != -1 }
          ?: return
      val time =
        if (Build.VERSION.SDK_INT >= 33) {
          intent.getSerializableExtra(
            "notification_scheduler_extra_step_start_or_dest_time",
            LocalDateTime::class.java,
          )
        } else {
          intent.getSerializableExtra("notification_scheduler_extra_step_start_or_dest_time")
            as? LocalDateTime
        } ?: return

      val data =
        Data.Builder()
          .putInt("notification_scheduler_extra_planned_data_hash", plannedDataHash)
          .putString(
            "notification_scheduler_extra_step_start_or_dest_time",
            time.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
          )
          .build()
      val request =
        OneTimeWorkRequest.Builder(BookmarkedConnectionShowNotificationWorker::class.java)
          .setInputData(data)
          .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
          .build()
      // APPEND_OR_REPLACE queues a newer alarm behind a still-pending show request for an earlier one.
      WorkManager.getInstance(context)
        .enqueueUniqueWork("SHOW_NOTIFICATIONS", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }
  }
}
