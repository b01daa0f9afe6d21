package app.hvv.common

import android.app.Activity
import android.app.Application
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingsTest {
    /** The alarm screens send the user to the settings page of one notification channel of this app. */
    @Test
    fun opensTheChannelsSettingsPage() {
        // Called with the screen's (activity) context, as the composables hand it in.
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        context.openNotificationSettings("disturbance_alarms")

        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(context.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertEquals("disturbance_alarms", intent.getStringExtra(Settings.EXTRA_CHANNEL_ID))
    }
}
