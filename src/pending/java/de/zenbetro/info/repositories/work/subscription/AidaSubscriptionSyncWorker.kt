/*
 * Re-synchronises the stored subscriptions in the background and posts a notification for each
 * subscription that is gone afterwards. doWork takes a snapshot of the subscriptions, calls
 * markSynchronised on the repository, waits for the repository to leave its Loading state and
 * reads the subscriptions again. Entries that were in the old list but not in the new one each get
 * a deletion notice. getForegroundInfo supplies the progress notification that is shown while the
 * worker runs in the foreground. Both kinds of notification start from the same silent builder.
 */
package de.zenbetro.info.repositories.work.subscription

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.eos.uptrade.android.fahrinfo.hamburg.R
import formatting.asString
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import model.AidaSubscription
import repository.AidaSubscriptionRepository
import repository.SubscriptionState
import strings.formatResourceString
import strings.resourceString

@HiltWorker
class AidaSubscriptionSyncWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: AidaSubscriptionRepository,
) : CoroutineWorker(context, workerParams) {

    private val notificationManager by lazy { NotificationManagerCompat.from(context) }

    override suspend fun doWork(): Result {
        // first() reads only the current emission; when it is null or empty there is nothing that
        // could be deleted, so the worker succeeds without syncing.
        val oldSubscriptions: List<AidaSubscription>? = repository.subscriptions().first()

        if (oldSubscriptions.isNullOrEmpty()) {
            return Result.success()
        }

        repository.markSynchronised()

        // Wait at most one minute until the repository is no longer loading
        withTimeoutOrNull(60000L) {
            // On timeout withTimeoutOrNull returns null and the comparison below uses whatever
            // list the repository holds at that moment.
            repository.states().first { it !is SubscriptionState.Loading }
        }

        // A null result posts no notifications but still reports success.
        val newSubscriptions: List<AidaSubscription>? = repository.subscriptions().first()
        if (newSubscriptions != null) {
            // This relies on AidaSubscription equality: old [A, B, C] against new [A, C] leaves
            // deletes = [B].
            val deletes = oldSubscriptions.minus(newSubscriptions)
            deletes.forEachIndexed { index, subscription ->
                val title = resourceString(R.string.notification_subscription_deletion_title, context)
                val desc = formatResourceString(
                    context,
                    R.string.notification_subscription_deletion_description,
                    asString(context, subscription.name, false)
                )

                // Request code 0 with FLAG_UPDATE_CURRENT means every notice shares one
                // PendingIntent that opens the app's launch activity in a fresh task.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    context.packageManager
                        .getLaunchIntentForPackage(context.packageName)
                        ?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )

                val notification = createSyncNotificationBuilder()
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .setContentText(desc)
                    .setAutoCancel(true)
                    .build()
                // Ids start at 1274, one past the id the foreground notification uses, so no
                // deletion notice replaces it; each deletion gets its own id, for example
                // the third uses 1276.
                val id = index + 1274
                notificationManager.notify(id, notification)
            }
        }

        return Result.success()
    }

    /**
     * 1273 is the foreground id that the deletion ids are offset from.
     */
    override suspend fun getForegroundInfo() =
        ForegroundInfo(
            1273,
            createSyncNotificationBuilder()
                .setContentTitle(resourceString(R.string.notification_subscription_synchronisation_title, context))
                .build(),
        )

    /**
     * All notifications go to the synchronisation channel and are set silent, so they appear
     * without sound or vibration.
     */
    private fun createSyncNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_ID_SYNCHRONISATION")
            .setSmallIcon(R.drawable.repositories_ic_notification)
            .setColor(context.getColor(R.color.red_hvv))
            .setSilent(true)
    }
}
