/*
 * Draws one connection row: a padded, clickable column whose top row puts the two time-and-stop
 * lines beside an expand arrow, and whose lower part appears only while expanded. The caller owns
 * the expanded state and passes it in.
 */
package app.notification

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bookmark.db.ConnectionItem
import app.route.compose.HvvTheme
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import ui.component.ReminderTimes

/**
 * One bookmarked connection of the reminder tab: from and to with their times and, while
 * [isExpanded], its reminder times (a reminder that is on); the arrow calls [onExpandClick], which
 * folds the times of all rows. A click calls [onClick], a long click [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReminderItem(
    reminder: ConnectionItem,
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val schedule = reminder.scheduleInfo.schedule
    // The time format follows the device locale, so a departure reads, for example, 14:05 on a
    // German device and 2:05 PM on a US one.
    val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    Column(
        Modifier.fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the texts all the width the arrow leaves, which keeps the arrow at
            // the end of the row.
            Column(Modifier.weight(1f)) {
                // A missing stop name becomes an empty string, so the line still shows its time.
                Text("${time.format(schedule.startTime)} ${schedule.start.name ?: ""}", color = HvvTheme.colors.foreground, style = HvvTheme.typographies.body)
                Text("${time.format(schedule.destTime)} ${schedule.dest.name ?: ""}", color = HvvTheme.colors.foreground, style = HvvTheme.typographies.body)
            }
            IconButton(onClick = onExpandClick) {
                Icon(if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown, null)
            }
        }
        // A reminder that is switched off reaches ReminderTimes as null, the same as a missing
        // one. Taps there call the row's onClick.
        if (isExpanded) ReminderTimes(modifier = Modifier.padding(top = 8.dp), reminder = reminder.reminder?.takeIf { it.isEnabled }, onClick = onClick)
    }
}
