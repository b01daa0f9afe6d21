/*
 * Feeds a Firebase-shaped RECEIVE intent into the app's messaging service and follows it to a
 * posted notification and on into the app. Each test finds the highest-priority service for the
 * MESSAGING_EVENT action in the app's package, builds it with Robolectric and calls handleIntent.
 * For that stretch, WorkManager is replaced by a test instance that uses the app's worker factory
 * and a synchronous executor, so the work the service enqueues runs inline. The finally blocks
 * clear that instance before the notifications are checked. Notifications are read from the shadow
 * NotificationManager, and their content intents are either replayed into SplashActivity or
 * unpacked to read the deeplink.
 */
package de.zenbetro.info.notices

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.FirebaseMessagingService
import de.zenbetro.info.App
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.splash.SplashActivity
import host.TestHost
import host.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Disruption pushes: the app's messaging service, its worker, the notification and its tap. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()

    /**
     * A getter, so each use reads the Application that Robolectric creates for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * A push naming notice an-103 reaches the service that the manifest registers for Firebase's messaging
     * event, as Play services hands it on; its worker shows the notice, and the notification's tap goes
     * through the launcher (the splash) to the notice's detail.
     */
    @Test
    fun aPushIsShownAndItsTapOpensTheNotice() {
        // Grants the runtime notification permission, so the app's permission check passes on the
        // shadow application.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // maxBy throws if no service answers the action, which fails the test early.
        val name = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .maxBy { it.priority }.serviceInfo.name // Firebase's own, of priority -500, yields to the app's
        // Class.forName returns Class<*>, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(name) as Class<FirebaseMessagingService>
        // WorkManager's test helper runs the enqueued work with the app's worker factory
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        try {
            // create() runs the service's onCreate before any message is handed to it.
            val service = Robolectric.buildService(serviceClass).create().get()
            // The announcementId extra is the data the app reads from the push; from and
            // google.message_id give the intent the shape of a delivered message.
            service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "push-1")
                .putExtra("from", "transit").putExtra("announcementId", "an-103"))
            // waitFor polls until the lambda returns non-null, here the first posted notification.
            waitFor { notifications.allNotifications.firstOrNull() }
        } finally {
            // Clears the test WorkManager, even if the wait fails, so no later code sees it.
            WorkManagerImpl.setDelegate(null)
        }
        // single() also asserts that exactly one notification was posted.
        val notification = notifications.allNotifications.single()
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT)!!.contains("Hauptbahnhof: Aufzug zur U1 außer Betrieb"))

        // The content PendingIntent's saved intent is replayed into the splash, and setup() runs
        // it through create, start and resume.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        // The splash starts AppActivity asynchronously, so this polls until a started intent is
        // recorded.
        val started = waitFor { shadowOf(splash).nextStartedActivity }
        // use closes the controller when the block ends, which ends the activity.
        Robolectric.buildActivity(AppActivity::class.java, started).setup().use { controller ->
            val shown = ViewModelProvider(controller.get())[AppViewModel::class.java].currentRoute
            waitFor { shown.value.takeIf { it == "announcement/detail" } }
        }
        shadowOf(Looper.getMainLooper()).idle() // the closed activity's composition ends
    }

    /** Two pushes in a row: the first notice's notification still opens the first notice, not the newer one. */
    @Test
    fun eachPushNotificationOpensItsOwnNotice() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val name = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .maxBy { it.priority }.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(name) as Class<FirebaseMessagingService>
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        try {
            val service = Robolectric.buildService(serviceClass).create().get()
            // Each push waits until the notification count reaches i + 1, so the second is sent
            // only after the first has been posted: for i = 1 it waits for 2.
            for ((i, id) in listOf("an-103", "an-101").withIndex()) {
                service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "push-$id")
                    .putExtra("from", "transit").putExtra("announcementId", id))
                waitFor { notifications.allNotifications.takeIf { it.size == i + 1 } }
            }
        } finally {
            WorkManagerImpl.setDelegate(null)
        }
        // The first notice is picked by its text; single fails if none or both match.
        val first = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TEXT)!!.contains("Aufzug zur U1") }
        @Suppress("DEPRECATION")
        val link = shadowOf(first.contentIntent).savedIntent.getParcelableExtra<Intent>("de.eos.uptrade.android.fahrinfo.hamburg.Splash.Deeplink")!!
        @Suppress("DEPRECATION")
        assertEquals("an-103", link.getParcelableExtra<AnnouncementInfo>("deeplink")!!.privarelId)
    }
}
