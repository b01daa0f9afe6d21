/*
 * Shows the reminders for bookmarked connections as a tab, grouped by day, with a switch that
 * leads to the notification permission or to the channel's system settings. The stateful overload
 * collects state from three Hilt view models and keeps a channel-enabled flag that is refreshed on
 * each resume. It then hands plain values and callbacks to the stateless overload, which picks
 * loading, error, empty or list content from the ReminderState subtype. Taps and long presses on a
 * reminder go back up as callbacks that log analytics and pass the ConnectionItem on to the
 * caller's dialog.
 */
package app.notification

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.hvv.common.isNotificationChannelEnabled
import app.color.toComposeColor
import ui.component.MultiLineSetting
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.ui.event.RemindersScreen
import app.route.compose.HvvTheme
import de.zenbetro.info.notification.NotificationPermissionViewModel
import app.error.GeneralError
import app.compose.util.formatLocalizedDateTime
import java.time.format.FormatStyle
import ui.fullscreen.FullscreenError
import ui.fullscreen.FullscreenLoading
import java.time.LocalDate
import java.time.LocalDateTime
import app.lifecycle.LifecycleEvent
import kotlinx.collections.immutable.persistentMapOf
import app.common.util.getContext as currentContext
import kotlinx.collections.immutable.ImmutableMap
import app.bookmark.db.ConnectionItem
import datetime.isSameDay
import strings.resourceString as resolveString
import de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel

/**
 * Stateful overload. The caller's onShowReminderDialog is reached two ways: plain clicks call it
 * directly, while long clicks pass it to the view model's onReminderLongClick, which decides what
 * to do with it.
 */
@Composable
fun BookmarkedConnectionsReminderTab(onShowReminderDialog: (ConnectionItem) -> Unit) {
    val context = currentContext()
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    val viewModel: BookmarkedConnectionsReminderTabViewModel = hiltViewModel()
    val notificationPermissionViewModel: NotificationPermissionViewModel = hiltViewModel()
    // groups can be null, and the stateless overload draws only its background for null.
    val groups by viewModel.state.collectAsStateWithLifecycle()
    val isDismissalsCollapsed by viewModel.isDismissalsCollapsed.collectAsStateWithLifecycle()
    val hasPermission by notificationPermissionViewModel.permissionState.collectAsStateWithLifecycle()
    // The channel id is resolved once and reused for the enabled check and for the channel
    // settings intent, so both point at the same channel.
    val channelId =
        remember { resolveString(R.string.notification_channel_id_bookmarked_connections_reminder, context) }
    // The channel can be switched off only in system settings, outside this screen, so the flag is
    // a remembered snapshot. It is re-read in onResume, when the user comes back, and not on each
    // recomposition.
    val showNotification = remember {
        mutableStateOf(context.isNotificationChannelEnabled(channelId))
    }
    // A grant updates the view model's permission state, which the toggle reads; a refusal leaves
    // the toggle off.
    val launcher = notificationPermissionViewModel.registerForNotificationPermission(onPermissionChanged = {}, onPermissionDeclined = {})
    // Each resume re-checks the channel, restarts reminder loading and logs a screen view. The
    // first two keep the toggle and the list current after the user returns from settings or from
    // the background.
    LifecycleEvent(onResume = {
        showNotification.value = context.isNotificationChannelEnabled(channelId)
        viewModel.restartReminder()
        analyticsViewModel.trackScreenView(RemindersScreen.INSTANCE)
    })
    ObserveState()
    // The view model stores a collapsed flag, so it is negated here to match the expanded
    // parameter.
    BookmarkedConnectionsReminderTab(
        state = groups,
        isDismissalsExpanded = !isDismissalsCollapsed,
        hasNotificationPermission = hasPermission,
        isNotificationEnabledInSettings = showNotification.value,
        onToggleDismissalsExpanded = {
            viewModel.toggleDismissalsExpanded()
            analyticsViewModel.trackDismissalsToggle()
        },
        onClickRetry = { viewModel.restartReminder() },
        onPermissionToggleFlip = {
            analyticsViewModel.trackPermissionToggle()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 on, posting notifications is a runtime permission, so the system
                // prompt is shown. Its result reaches the view model's permissionState through the
                // launcher.
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Below Android 13 there is no runtime notification permission to request, so the
                // app's notification settings page is opened instead.
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                )
            }
        },
        onToggleChannel = {
            context.startActivity(
                Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            )
        },
        onDismissVisible = { reminder ->
            analyticsViewModel.trackReminderLongClick()
            viewModel.onReminderLongClick(reminder, onShowReminderDialog)
        },
        onDismissList = { reminder ->
            analyticsViewModel.trackReminderClick()
            onShowReminderDialog(reminder)
        }
    )
}

/**
 * Stateless overload. Every parameter except state has a default, so it can be called with a state
 * alone. Its error screen calls onClickRetry with true, which the stateful caller above ignores.
 */
@Composable
fun BookmarkedConnectionsReminderTab(
    state: ReminderState?,
    isDismissalsExpanded: Boolean = true,
    hasNotificationPermission: Boolean = false,
    isNotificationEnabledInSettings: Boolean = false,
    onToggleDismissalsExpanded: () -> Unit = {},
    onClickRetry: (Boolean) -> Unit = {},
    onPermissionToggleFlip: () -> Unit = {},
    onToggleChannel: () -> Unit = {},
    onDismissVisible: (ConnectionItem) -> Unit = {},
    onDismissList: (ConnectionItem) -> Unit = {},
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = HvvTheme.colors.background)) {
        // For null or any other ReminderState subtype nothing is drawn inside the background box.
        when (state) {
            is LoadingState -> {
                FullscreenLoading()
            }

            is ErrorState -> {
                FullscreenError(error = GeneralError, onError = { onClickRetry(true) })
            }

            is SuccessState -> {
                // An empty map shows the empty screen instead of the list, so the channel toggle
                // is shown only when there is at least one reminder.
                if (state.groupedBookmarkedConnections.isEmpty()) {
                    NoReminders()
                } else {
                    ReminderNotifications(
                        timestamp = state.now,
                        group = state.groupedBookmarkedConnections,
                        isDismissalsExpanded = isDismissalsExpanded,
                        hasNotificationPermission = hasNotificationPermission,
                        isNotificationEnabledInSettings = isNotificationEnabledInSettings,
                        onToggleDismissalsExpanded = onToggleDismissalsExpanded,
                        onPermissionToggleFlip = onPermissionToggleFlip,
                        onToggleChannel = onToggleChannel,
                        onDismissVisible = onDismissVisible,
                        onDismissList = onDismissList
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * The empty screen scrolls vertically, so its image and four texts stay reachable when the height
 * is too small to fit them.
 */
@Composable
fun NoReminders() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_notification_bookmarked_connection_reminder_empty),
            contentDescription = null
        )
        Text(
            modifier = Modifier.padding(top = 32.dp),
            text = stringResource(id = R.string.notifications_tab_bookmarked_connections_reminder_empty_top),
            textAlign = TextAlign.Center,
            color = HvvTheme.colors.textPrimary.toComposeColor(),
            style = HvvTheme.typographies.subtitle
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.notifications_tab_bookmarked_connections_reminder_empty_title),
            textAlign = TextAlign.Center,
            color = HvvTheme.colors.textPrimary.toComposeColor(),
            style = HvvTheme.typographies.title
        )
        Text(
            modifier = Modifier.padding(top = 40.dp),
            text = stringResource(id = R.string.notifications_tab_bookmarked_connections_reminder_empty_bullet_first),
            textAlign = TextAlign.Center,
            color = HvvTheme.colors.textPrimary.toComposeColor(),
            style = HvvTheme.typographies.body
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.notifications_tab_bookmarked_connections_reminder_empty_bullet_second),
            textAlign = TextAlign.Center,
            color = HvvTheme.colors.textPrimary.toComposeColor(),
            style = HvvTheme.typographies.body
        )
    }
}

/**
 * Days appear in the map's iteration order and reminders in list order; nothing here sorts them.
 * The LazyColumn holds the toggle, a divider, and then for each day a headline followed by that
 * day's reminders.
 */
@Composable
fun ReminderNotifications(
    modifier: Modifier = Modifier,
    timestamp: LocalDateTime,
    group: ImmutableMap<LocalDate, List<ConnectionItem>> = persistentMapOf(),
    isDismissalsExpanded: Boolean,
    hasNotificationPermission: Boolean,
    isNotificationEnabledInSettings: Boolean,
    onToggleDismissalsExpanded: () -> Unit = {},
    onPermissionToggleFlip: () -> Unit = {},
    onToggleChannel: () -> Unit = {},
    onDismissVisible: (ConnectionItem) -> Unit = {},
    onDismissList: (ConnectionItem) -> Unit = {},
) {
    // The haptic feedback instance is read once here and captured by each reminder's long-click
    // lambda.
    val haptics = LocalHapticFeedback.current

    // The 24 dp vertical padding is applied as content padding, so it sits above the first item
    // and below the last one without clipping scrolled content.
    val contentPadding = PaddingValues(vertical = 24.dp)
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = contentPadding) {
        item {
            // The switch reads as on only when the permission is granted and the channel is
            // enabled. With the permission granted, a tap opens the channel settings; without it,
            // a tap starts the permission flow. For example, permission granted and channel off
            // gives an unchecked switch whose tap opens the channel page.
            ChannelToggle(
                enabled = hasNotificationPermission && isNotificationEnabledInSettings,
                onFlip = if (hasNotificationPermission) onToggleChannel else onPermissionToggleFlip
            )
        }
        item { ReminderDivider() }
        group.forEach { (day, reminders) ->
            item { ReminderDayHeadline(timestamp = timestamp, day = day) }
            // Every item gets the same expanded flag and the same toggle callback, so expanding or
            // collapsing affects all items together. A long press plays haptic feedback before
            // passing the reminder on.
            items(reminders) { reminder ->
                ReminderItem(
                    reminder = reminder,
                    isExpanded = isDismissalsExpanded,
                    onExpandClick = onToggleDismissalsExpanded,
                    onClick = { onDismissList(reminder) },
                    onLongClick = {
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        onDismissVisible(reminder)
                    }
                )
            }
        }
    }
}

/**
 * The switch's new checked value is ignored, and a flip only calls onFlip. What the switch shows
 * comes only from enabled, so it changes only when the state behind enabled changes.
 */
@Composable
fun ChannelToggle(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onFlip: () -> Unit = {}
) {
    MultiLineSetting(
        modifier = modifier,
        title = stringResource(id = R.string.notifications_tab_bookmarked_connections_reminder_permission_toggle),
        subtitle = stringResource(id = R.string.notifications_tab_bookmarked_connections_reminder_permission_description),
        checked = enabled,
        onCheckedChange = remember(onFlip) { { _: Boolean -> onFlip() } }
    )
}

@Composable
fun ReminderDayHeadline(modifier: Modifier = Modifier, timestamp: LocalDateTime, day: LocalDate) {
    // The day's midnight is compared with now for the same calendar day, and then with now plus
    // one day. If now is 23:30 on day D, the plus-one value is 23:30 on D+1, so a group dated D+1
    // is labelled tomorrow. A group dated D+2 falls through to the short localized date.
    val date = when {
        timestamp isSameDay day.atStartOfDay() -> stringResource(id = R.string.common_date_today)
        timestamp.plusDays(1) isSameDay day.atStartOfDay() -> stringResource(id = R.string.common_date_tomorrow)
        else -> day.formatLocalizedDateTime(currentContext(), FormatStyle.SHORT, null, true, true)
    }
    // Vertical spacing of 32 dp above and 10 dp below sets each headline apart from the previous
    // day's items; the second padding adds a 16 dp inset on both sides.
    Text(
        modifier = modifier.padding(start = 0.dp, top = 32.dp, end = 0.dp, bottom = 10.dp)
            .padding(horizontal = 16.dp),
        text = date,
        color = HvvTheme.colors.textPrimary.toComposeColor(),
        style = HvvTheme.typographies.headline
    )
}

@Composable
fun ReminderDivider(modifier: Modifier = Modifier) {
    // The divider is inset 24 dp on each side rather than spanning the full list width.
    Divider(
        modifier = modifier.padding(horizontal = 24.dp),
        color = HvvTheme.colors.divider.toComposeColor()
    )
}
