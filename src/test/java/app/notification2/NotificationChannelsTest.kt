/*
 * Calls createNotificationChannels before and after granting POST_NOTIFICATIONS and reads the
 * channels back as id and importance pairs: no channel exists without the permission, and five
 * appear once it is granted.
 */
package app.notification2

import android.Manifest
import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationChannelsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * As a getter, this queries the notification manager anew on each read.
     */
    private val channels get() = NotificationManagerCompat.from(context).notificationChannelsCompat.map { it.id to it.importance }.toSet()

    @Test
    fun theAppsChannelsAreCreatedOnceNotificationsAreAllowed() {
        NotificationChannels(context).createNotificationChannels()
        // Without the permission the call creates no channel and doesn't throw.
        assertEquals(emptySet<Pair<String, Int>>(), channels)

        // A new NotificationChannels instance is used after the grant, so nothing from the first
        // call is reused.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotificationChannels(context).createNotificationChannels()
        // the updates of bookmarked connections post silently, at importance 0
        assertEquals(
            setOf(
                "synchronisation" to 3, "bookmarked_connections_reminder" to 3, "bookmarked_connections_update" to 0,
                "disturbance_alarm" to 3, "general" to 3,
            ),
            channels,
        )
    }
}
