package app.notification

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system settings of this app's notification channel [channelId]. */
fun Context.openChannel(channelId: String) {
    startActivity(
        Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}
