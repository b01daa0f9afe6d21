/*
 * Exposes notification permission state to Compose screens and builds the launchers that ask for
 * the permission or open the system settings for it. The request launcher routes each result
 * through an internal callback that writes the shared isConnected state of
 * NotificationChannelsSetup and creates the channels on grant before the caller hears of it. The
 * settings launcher hands a DeferredAction to permissionSettingsLauncher together with the
 * caller's re-check callback.
 */
package de.zenbetro.info.notification

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.result.ActivityResult

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

import database2.DeferredAction
import dagger.hilt.android.lifecycle.HiltViewModel
import handlers.PermissionDeclinedHandler
import javax.inject.Inject
import app.notification2.NotificationChannelsSetup
import permission.PermissionResultHandler
import settings.permissionSettingsLauncher
import app.common.util.getContext

@HiltViewModel
internal class NotificationPermissionViewModel
@Inject
constructor(private val notificationPermission: NotificationChannelsSetup) : ViewModel() {

  // Read from NotificationChannelsSetup on every access, so it reflects the writes made by the
  // launcher callback below.
  val permissionState
    get() = notificationPermission.isConnected

  /** Whether notifications are allowed now, as last seen by the permission state. */
  fun isPermissionGranted(): Boolean = permissionState.value

  @Composable
  fun registerForNotificationPermission(
    onPermissionChanged: (Boolean) -> Unit,
    onPermissionDeclined: PermissionDeclinedHandler,
  ): ManagedActivityResultLauncher<String, Boolean> {
    // Grant results update notificationPermission (state, channels) before reaching
    // the caller's callback.
    val onInternalPermissionChanged: (Boolean) -> Unit = { granted ->
      notificationPermission.isConnected.value = granted
      if (granted) notificationPermission.notificationChannels.createNotificationChannels()
      onPermissionChanged(granted) }

    // Unwrap the context until the hosting activity is found, if there is one
    var context: Context? = getContext()
    // Compose may hand out a wrapped context; the loop stops at the first Activity, or at a
    // context that is not a wrapper, in which case the cast below yields null.
    while (context is ContextWrapper) {
      if (context is Activity) break
      context = context.baseContext
    }

    return rememberLauncherForActivityResult(
      contract = ActivityResultContracts.RequestPermission(),
      onResult =
        PermissionResultHandler(
          activity = context as? Activity,
          onPermissionDenied = onPermissionDeclined,
          onPermissionGranted = onInternalPermissionChanged,
        ),
    )
  }

  // checkForPermissionsAgain defaults to doing nothing, so callers that need no re-check after
  // returning from the settings screen can omit it.
  @Composable
  fun registerForNotificationPermissionSettings(
    checkForPermissionsAgain: () -> Unit = {}
  ): ManagedActivityResultLauncher<Intent, ActivityResult> {
    return permissionSettingsLauncher(
      DeferredAction(20, notificationPermission, checkForPermissionsAgain)
    )
  }
}
