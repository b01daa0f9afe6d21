package de.zenbetro.info.notification.feature.aida

import android.Manifest
import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import aida.SyncStatus
import app.database4.TicketRepository
import app.modules.AppContainer
import app.mosaic.AidaRepository
import app.token.TokenRegisterAction
import app.token.TokenServices
import de.zenbetro.info.App
import de.zenbetro.info.AppActivity
import host.TestHost
import host.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The subscription sync as the app runs it: the started app schedules the delayed sync on WorkManager, whose worker the
 * app's own factory builds (run here once, at once: each change of the subscriptions puts the periodic request off again);
 * the sync removes from the device a subscription that the mosaic stand-in no longer holds, and the worker tells of it.
 */
@RunWith(RobolectricTestRunner::class)
class AidaSubscriptionSyncJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule(order = 0) val host = TestHost.app()

    /** WorkManager as the app configures it (its worker factory), run by the test's driver (Robolectric's job scheduler runs none). */
    @get:Rule(order = 1) val work = object : ExternalResource() {
        override fun before() = WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        override fun after() = WorkManagerImpl.setDelegate(null)
    }

    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private val tickets get() = AppContainer.koinApplication.koin.get<TicketRepository>()
    private val subscriptions get() = app.aidaSubscriptionRepository.get()

    /** [run], then waits (20 s at most) until the sync it started has ended. */
    private fun synced(run: () -> Unit = {}) = runBlocking { withTimeout(20_000) { run(); subscriptions.awaitSyncFinished() } }

    /** Revokes the subscriptions' stored tokens at the backend and removes the subscriptions from the device. */
    private fun removed(vararg ids: String) = runBlocking {
        ids.forEach { id -> tickets.tokensBySubscription(id).first().forEach {
            runCatching { AppContainer.koinApplication.koin.get<AidaRepository>().cancelSubscription(it.retrievalToken, id) } } }
        tickets.deleteSubscriptions(ids.toList())
    }

    /** The sync state of each of the Jobticket's tickets' data. */
    private fun jobtickets() = runBlocking { tickets.loadByExternalSubscriptionId("S20417731").first()?.tickets.orEmpty().map { it.dataStatus } }

    @Test
    fun theSyncEndsOnceEveryTicketIsLoaded() {
        synced() // the start's sync
        removed("S20417731", "S33091208")
        runBlocking {
            TokenRegisterAction(TokenServices(), "S20417731", "AIDA-2041-7731", "Jobticket", "Gesamtbereich")()
            TokenRegisterAction(TokenServices(), "S33091208", "AIDA-3309-1208", "Semesterticket", "Zonen A-B")()
        }
        subscriptions.syncSubscriptions()
        waitFor { runBlocking { subscriptions.observeActiveAidaSubscriptions().first() }
            .takeIf { all -> all.size == 2 && all.all { s -> s.tickets.isNotEmpty() && s.tickets.all { it.dataStatus == SyncStatus.SUCCESS } } } }
        // the Jobticket's ticket data is gone: the next sync loads it again, the Semesterticket's needs nothing
        runBlocking { tickets.deleteTicketDataSafe(tickets.loadAll().filter { it.ticketDataId.startsWith("S20417731-") }) }
        synced { subscriptions.syncSubscriptions() }
        val loaded = jobtickets()
        removed("S20417731", "S33091208")
        assertEquals(List(loaded.size) { SyncStatus.SUCCESS }, loaded)
    }

    @Test
    fun aSubscriptionTheBackendNoLongerHoldsIsRemovedAndNotified() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        synced() // the start's sync
        tickets.deleteSubscriptions(listOf("S33091208")) // the app's ticket store outlives the App: an earlier test's goes
        // saved on this device as the link's preview saves it, and synced
        synced { runBlocking { TokenRegisterAction(TokenServices(), "S33091208", "AIDA-3309-1208", "Semesterticket", "Zonen A-B")() }; subscriptions.syncSubscriptions() }
        assertEquals(listOf("Semesterticket"), runBlocking { subscriptions.observeActiveAidaSubscriptions().first() }.map { it.productName })
        // the app has scheduled its delayed sync (each change of the subscriptions puts it off again)
        val workManager = WorkManager.getInstance(app)
        val scheduled = waitFor { workManager.getWorkInfosForUniqueWork("AidaSubscriptionSyncWorker.DelayedSync").get().singleOrNull { it.state == WorkInfo.State.ENQUEUED } }
        // its retrieval token is revoked at the backend (from elsewhere): the stand-in holds it no more
        val token = runBlocking { tickets.tokensBySubscription("S33091208").first().single() }
        runBlocking { AppContainer.koinApplication.koin.get<AidaRepository>().cancelSubscription(token.retrievalToken, token.externalSubscriptionId) }
        // the scheduled worker runs now, once (its request carries the worker's class name as its tag)
        workManager.enqueue(OneTimeWorkRequest.Builder(Class.forName(scheduled.tags.single()).asSubclass(ListenableWorker::class.java)).build())

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val posted = waitFor { notifications.allNotifications.singleOrNull() }
        assertEquals("Semesterticket is no longer available and was removed from this device.", shadowOf(posted).contentText.toString())
        assertEquals(emptyList<Any>(), runBlocking { subscriptions.observeActiveAidaSubscriptions().first() })
        assertEquals(emptyList<Any>(), runBlocking { tickets.tokensBySubscription("S33091208").first() })
    }
}
