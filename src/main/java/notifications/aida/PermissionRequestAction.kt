/*
 * Wraps a launcher and context in a no-argument click action that passes both to
 * PermissionSettings.openAppSettings on each invocation.
 */
package notifications.aida

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import app.permission.PermissionSettings

class PermissionRequestAction(private val launcher: ManagedActivityResultLauncher<*, *>, private val context: Context):() -> Unit {
    override fun invoke() {
        PermissionSettings.openAppSettings(launcher, context)
    }
}
