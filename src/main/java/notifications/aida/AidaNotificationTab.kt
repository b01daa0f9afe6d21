/*
 * Builds a scrollable settings tab with a switch that mirrors a notification channel's state, plus
 * a permission prompt while notification permission is missing. The first overload gathers the
 * permission flow from a Hilt view model, the channel check and the callbacks, then passes plain
 * values to the second overload, which only renders. The switch never sets its own value: toggling
 * it calls openNotificationSettings for the channel, and the shown state changes only when the
 * onResume handler re-reads the channel.
 */
package notifications.aida

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lifecycle.LifecycleEvent
import app.hvv.common.isNotificationChannelEnabled
import app.hvv.common.openNotificationSettings
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.notification.NotificationPermissionViewModel
import ui.component.PermissionRequirement
import ui.component.MultiLineSetting

@Composable
fun AidaNotificationTab() {
    val context = LocalContext.current

    val viewModel = hiltViewModel<NotificationPermissionViewModel>()
    val state by viewModel.permissionState.collectAsStateWithLifecycle()
    // This is resolved once and reused for the first check, the resume re-check and the settings
    // call, so all three refer to the same channel.
    val channelId = remember { context.getString(R.string.notification_channel_id_synchronisation) }
    // Seeded with the channel check at first composition; without the resume refresh below, it
    // would keep this first value.
    val channelEnabled =
        remember { mutableStateOf(context.isNotificationChannelEnabled(channelId)) }

    val launcher = viewModel.registerForNotificationPermissionSettings()

    // Coming back from the system settings resumes the screen, so re-reading the channel here
    // makes a change made outside the app appear in the switch.
    LifecycleEvent(
        onResume = {
            channelEnabled.value = context.isNotificationChannelEnabled(channelId)
        }
    )

    // The Boolean passed to onEnabledChange is ignored, and the switch's value comes only from
    // channelEnabled.
    AidaNotificationTab(
        checked = state,
        enabled = channelEnabled.value,
        onPermissionClick = PermissionRequestAction(
            launcher = launcher,
            context = context
        ),
        onEnabledChange = {
            context.openNotificationSettings(channelId)
        }
    )
}

/**
 * Holds no state, and the no-op defaults let callers pass only checked and enabled.
 */
@Composable
fun AidaNotificationTab(
    modifier: Modifier = Modifier,
    checked: Boolean, enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit = EmptyBooleanCallback,
    onPermissionClick:() -> Unit = EmptyAction
) {
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // checked is the collected permission state, so the prompt shows only while it is false.
        if (checked.not()) {
            PermissionRequirement(
                modifier = Modifier.padding(top = 22.dp).padding(horizontal = 16.dp),
                message = stringResource(R.string.common_permission_missing_notification),
                onClick = onPermissionClick
            )
        }
        MultiLineSetting(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp),
            title = stringResource(R.string.settings_push_aida_switch),
            subtitle = stringResource(R.string.settings_push_aida_description),
            checked = enabled,
            onCheckedChange = onEnabledChange
        )
    }
}
