package permission

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Asks for the notification permission where Android has it as a runtime permission (13 on); the
 * launcher's result then decides. Below that notifications need no grant and [onGranted] runs at once.
 */
object PermissionLauncher {
    fun launch(launcher: ManagedActivityResultLauncher<String, Boolean>, onGranted: () -> Any?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            onGranted()
        }
    }
}
