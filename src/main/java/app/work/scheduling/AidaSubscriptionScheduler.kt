/*
 * Schedules a periodic sync of the subscription through WorkManager as one unique named job. The
 * period length depends on the build type, and the job runs only while a network connection is
 * available.
 */
package app.work.scheduling

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import buildinfo.BuildType
import app.linecolor.AppConfig
import de.zenbetro.info.notification.feature.aida.AidaSubscriptionSyncWorker
import java.util.concurrent.TimeUnit

class AidaSubscriptionScheduler constructor(
	private val context: Context,
	private val config: AppConfig,
) : DelayedSyncScheduler {
	/**
	 * Lazy, so WorkManager is looked up on the first scheduling call.
	 */
	private val workManager by lazy { WorkManager.getInstance(context) }

	override suspend fun scheduleDelayedSync() {

		// Only release builds read the delay from the remote config
		val delayMinutes: Long = when (BuildType.RELEASE) {
			BuildType.DEBUG -> 15L
			BuildType.INHOUSE -> 30L
			// The remote setting is in minutes and is widened to Long for the request builder.
			BuildType.RELEASE -> config.aidaSubscriptionConfig.syncDelayInMinutes.toLong()
		}

		val timeUnit = TimeUnit.MINUTES
		val constraints = Constraints.Builder()
			.setRequiredNetworkType(NetworkType.CONNECTED)
			.build()

		val workName = "AidaSubscriptionSyncWorker.DelayedSync"

		// Suspends until WorkManager returns the states of any jobs already queued under this
		// name.
		val existingDelayedSyncWorkerInfos = workManager.getWorkInfosForUniqueWork(workName).await()

		val delayedSyncIsRunning = existingDelayedSyncWorkerInfos.any { it.state == WorkInfo.State.RUNNING }

		// KEEP leaves a job that is running right now alone, so it is not cancelled midway;
		// otherwise REPLACE drops the old job and starts the new period and delay.
		val updatePolicy =
			if (delayedSyncIsRunning) ExistingPeriodicWorkPolicy.KEEP
			else ExistingPeriodicWorkPolicy.REPLACE

		workManager.enqueueUniquePeriodicWork(
			workName,
			updatePolicy,
			PeriodicWorkRequestBuilder<AidaSubscriptionSyncWorker>(delayMinutes, timeUnit)
				.setInitialDelay(delayMinutes, timeUnit)
				.setConstraints(constraints)
				.build()
		)
	}
}
