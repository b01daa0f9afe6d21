/*
 * Builds the rows of a lazy list from caller-supplied state: a permission prompt that appears only
 * when needed, a channel toggle, an ask-again setting, then one group per day with a headline, a
 * divider and each connection followed by its own divider. Nothing is stored here, and every user
 * action goes straight back through the callbacks. The permission flag and the channel flag
 * together decide whether connection rows look faded.
 */
package app.notification

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.applyIf
import app.bookmark.db.ConnectionItem
import kotlinx.collections.immutable.ImmutableMap
import java.time.LocalDate
import ui.component.BookmarkedConnectionReminder
import ui.component.PermissionRequirement
import ui.component.multiLineSetting
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.LocalDateTime

internal fun LazyListScope.ReminderList(
    permissionGranted: Boolean,
    remindersByDay: ImmutableMap<LocalDate, List<ConnectionItem>>,
    onPermissionRequest: () -> Unit,
    channelEnabled: Boolean,
    onChannelToggle: () -> Unit,
    askAgain: Boolean,
    onAskAgainToggle: () -> Unit,
    currentTime: LocalDateTime,
    onDelete: (ConnectionItem) -> Unit,
    haptic: HapticFeedback,
    onLongPress: (ConnectionItem) -> Unit,
) {
    // The prompt row is added only while permission is missing, so the rows below shift up by one
    // once permission is granted.
    if (!permissionGranted) {
        item("permissionToggle") {
            PermissionRequirement(
                modifier = Modifier
                    .padding(bottom = 22.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.common_permission_missing_notification),
                onClick = onPermissionRequest
            )
        }
    }
    item("channelToggle") {
        ChannelToggle(
            Modifier.padding(horizontal = 24.dp),
            channelEnabled,
            onChannelToggle,
        )
    }
    item("reminderDialogToggle") {
        multiLineSetting(
            Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp),
            title = stringResource(R.string.notifications_tab_bookmarked_connections_reminder_ask_again_toggle),
            value = askAgain,
            resetToDefault = { onAskAgainToggle() }
        )
    }
    // Day groups appear in the map's iteration order, and connections within a day appear in their
    // list order.
    for ((date, reminders) in remindersByDay) {
        // Lazy list keys must be unique, so the epoch day number is added to a fixed prefix. For
        // example, 1970-01-02 gives "ReminderDay1" and "Divider1".
        item("ReminderDay${date.toEpochDay()}") {
            ReminderDayHeadline(currentTime, date)
        }
        item("Divider${date.toEpochDay()}") {
            ReminderDivider()
        }
        for (connection in reminders) {
            // This key depends on the uid being unique across all days, because the same
            // connection under two dates would produce a duplicate key.
            item("Reminder${connection.scheduleInfo.uid}") {
                BookmarkedConnectionReminder(
                    modifier = Modifier
                        .padding(
                            horizontal = 24.dp,
                            vertical = 8.dp
                        )
                        // Faded while the channel is disabled or the permission is missing
                        .applyIf(
                            !channelEnabled || !permissionGranted
                        ) {
                            fadeAction()
                        },
                    bookmark = connection,
                    onLongPress = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongPress(it)
                    },
                    onDelete = onDelete
                )
            }
            // A divider follows every connection, including the last one of a day, and the
            // "Divider" prefix plus the uid keeps its key apart from the key of the day divider.
            item("Divider${connection.scheduleInfo.uid}") {
                ReminderDivider()
            }
        }
    }
}
