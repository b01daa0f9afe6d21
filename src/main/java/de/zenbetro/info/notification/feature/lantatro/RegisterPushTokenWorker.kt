/*
 * Registers a push token with the LantaTroRepository when WorkManager runs the work, but only if
 * the repository already has a subscriber reference. A missing token or a missing reference skips
 * the call. getForegroundInfo supplies a silent synchronisation notification for when the work
 * must run in the foreground.
 */
package de.zenbetro.info.notification.feature.lantatro

import app.disturbance.LantaTroRepository
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.eos.uptrade.android.fahrinfo.hamburg.R
import strings.resourceString

@HiltWorker
class RegisterPushTokenWorker
@AssistedInject
constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val lantaTroRepository: LantaTroRepository
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        val pushToken = inputData.getString("KEY_PUSH_TOKEN")

        // The token is registered only when a subscriber reference exists. In every case the work
        // returns success, so WorkManager never retries it.
        if (pushToken != null && lantaTroRepository.getSubscriberReference() != null) {
            lantaTroRepository.registerPushToken(token = pushToken)
        }

        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = NotificationCompat.Builder(context, resourceString(R.string.notification_channel_id_disturbance_alarm, context))
            .setSmallIcon(R.drawable.notification_ic_notification)
            .setColor(context.getColor(R.color.red_hvv))
            .setSilent(true)
            .setContentTitle(resourceString(R.string.notification_subscription_synchronisation_title, context))
            .build()

        return ForegroundInfo(2578, notification)
    }
}
