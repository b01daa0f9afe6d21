/*
 * Resyncs the user's active subscriptions and posts one notification for each subscription that
 * disappeared during the sync. doWork takes a snapshot of the active list, triggers the repository
 * sync, waits up to a minute for it to finish, then takes a second snapshot and diffs the two
 * lists. createNotificationBuilder is shared by the removal notifications and the foreground
 * notification, so both use the synchronisation channel, the same icon and colour, and silent
 * mode.
 */
package de.zenbetro.info.notification.feature.aida

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import app.hvv.common.AppUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import de.eos.uptrade.android.fahrinfo.hamburg.R

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull

import extensions.createPendingIntent
import extensions.format
import extensions.getString

import helpers.ellipsize

import app.subscription.AidaSubscriptionRepository

/** A worker that syncs subscriptions and notifies about the subscriptions removed by the sync */
@HiltWorker
internal class AidaSubscriptionSyncWorker
@AssistedInject
constructor(
  @Assisted private val context: Context,
  @Assisted workerParams: WorkerParameters,
  private val aidaSubscriptionRepository: AidaSubscriptionRepository,
) : CoroutineWorker(context, workerParams) {

  private val notificationManager by lazy { NotificationManagerCompat.from(context) }

  private fun createNotificationBuilder() =
    NotificationCompat.Builder(
        context,
        R.string.notification_channel_id_synchronisation.getString(context),
      )
      .setSmallIcon(R.drawable.notification_ic_notification)
      .setColor(context.getColor(R.color.red_hvv))
      .setSilent(true)

  override suspend fun doWork(): Result {
    // No emission or an empty list ends the work successfully without starting a sync, since
    // nothing could be removed.
    val oldSubscriptions =
      aidaSubscriptionRepository.observeActiveAidaSubscriptions().firstOrNull() ?: return Result.success()
    if (oldSubscriptions.isEmpty()) {
      return Result.success()
    }
    aidaSubscriptionRepository.syncSubscriptions()
    // Runs with a timeout of one minute
    withTimeoutOrNull(60_000L) { aidaSubscriptionRepository.awaitSyncFinished() }
    // After a timeout the null from withTimeoutOrNull is ignored and this snapshot is taken
    // anyway, possibly before the sync has finished.
    val newSubscriptions =
      aidaSubscriptionRepository.observeActiveAidaSubscriptions().firstOrNull() ?: return Result.success()
    // Only subscriptions present before the sync and missing from the new list produce a
    // notification.
    oldSubscriptions.minus(newSubscriptions).forEachIndexed { index, subscription ->
      val notification =
        createNotificationBuilder()
          .setContentIntent(createPendingIntent(context) {})
          .setContentTitle(R.string.notification_subscription_deletion_title.getString(context))
          .setContentText(
            format(
              context,
              R.string.notification_subscription_deletion_description,
              ellipsize(context, subscription.productName, false),
            )
          )
          .setAutoCancel(true)
          .build()

      // The permission is checked for each subscription, so without it the notifications are built
      // but never posted.
      if (AppUtils.hasNotificationPermission(context)) {
        // Each removed subscription gets its own id: index 0 uses 1274, index 1 uses 1275, so they
        // do not replace each other; none shares its id with the foreground notification.
        notificationManager.notify(
          index + NOTIFICATION_ID + 1,
          notification,
        )
      }
    }
    // Every path that finishes normally returns success, so this worker never asks WorkManager for
    // a retry.
    return Result.success()
  }

  // Supplied when WorkManager runs this work in the foreground; this notification carries only a
  // title and no content intent.
  override suspend fun getForegroundInfo() =
    ForegroundInfo(
      NOTIFICATION_ID,
      createNotificationBuilder()
        .setContentTitle(
          R.string.notification_subscription_synchronisation_title.getString(context)
        )
        .build(),
    )

  private companion object {
    private const val NOTIFICATION_ID = 1273
  }
}
