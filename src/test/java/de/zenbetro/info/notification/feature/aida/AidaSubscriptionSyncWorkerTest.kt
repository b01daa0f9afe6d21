package de.zenbetro.info.notification.feature.aida

import aida.AidaSubscription
import aida.AidaTicketMetadata
import aida.SubscriptionState
import aida.SubscriptionType
import aida.SyncStatus
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.subscription.AidaSubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sync worker as WorkManager runs it: it syncs and tells of each subscription the sync removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AidaSubscriptionSyncWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val day = Instant.parse("2026-01-01T00:00:00Z")
    private fun subscription(id: String, product: String) = AidaSubscription(id, day, "Erika", "Muster", "Org", "Area", product,
        SubscriptionState.ACTIVE, listOf(AidaTicketMetadata(day, "$id-1", SyncStatus.SUCCESS, day, day, day)), SubscriptionType.UNLIMITED, day, day)

    /** Subscriptions as the device holds them; a sync leaves those that the backend still has. */
    private class Subscriptions(stored: List<AidaSubscription>, private val kept: List<AidaSubscription>) : AidaSubscriptionRepository {
        val active = MutableStateFlow(stored)
        var syncs = 0
        override fun observeActiveAidaSubscriptions() = active
        override fun syncSubscriptions() { syncs++; active.value = kept }
        override suspend fun awaitSyncFinished() {}
    }

    private fun run(repository: AidaSubscriptionRepository): ListenableWorker.Result {
        // built as the app's worker factory builds it, by WorkManager's parameters plus the repository
        val factory = object : WorkerFactory() {
            override fun createWorker(context: Context, name: String, parameters: WorkerParameters) =
                Class.forName(name).getConstructor(Context::class.java, WorkerParameters::class.java, AidaSubscriptionRepository::class.java)
                    .newInstance(context, parameters, repository) as ListenableWorker
        }
        val worker = TestListenableWorkerBuilder.from(context,
            Class.forName("de.zenbetro.info.notification.feature.aida.AidaSubscriptionSyncWorker") as Class<ListenableWorker>)
            .setWorkerFactory(factory).build()
        return runBlocking { worker.startWork().get() }
    }

    @Test
    fun removedSubscriptionIsNotified() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val job = subscription("S1", "Jobticket")
        val repository = Subscriptions(listOf(job, subscription("S2", "Semesterticket")), listOf(job))
        assertEquals(ListenableWorker.Result.success(), run(repository))
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Semesterticket is no longer available and was removed from this device.",
            shadowOf(posted.single()).contentText.toString())
    }

    @Test
    fun nothingStoredMeansNoSync() {
        val repository = Subscriptions(emptyList(), emptyList())
        assertEquals(ListenableWorker.Result.success(), run(repository))
        assertEquals(0, repository.syncs)
        assertFalse(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty())
    }
}
