package notifications.aida

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import de.zenbetro.info.notification.NotificationPermissionViewModel
import permission.PermissionLauncher

/**
 * The notification permission step after an AIDA subscription was saved while notifications are
 * not allowed: asks for the permission once it is shown (below Android 13 there is nothing to ask);
 * either answer ends the step with [onDone], a refusal first with [onDeclined].
 */
@Composable
fun AidaNotificationPermissionRequest(onDone: () -> Unit, onDeclined: () -> Unit) {
    val viewModel = hiltViewModel<NotificationPermissionViewModel>()
    val launcher = viewModel.registerForNotificationPermission(
        onPermissionChanged = { onDone() },
        onPermissionDeclined = {
            onDeclined()
            onDone()
        },
    )
    LaunchedEffect(Unit) { PermissionLauncher.launch(launcher, onDone) }
}
