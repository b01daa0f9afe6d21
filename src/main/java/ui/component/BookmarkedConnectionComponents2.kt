/*
 * Compose pieces for a bookmarked connection's reminder: a clickable summary that toggles the
 * reminder, a clickable card with the reminder times, and animated rows that each show one lead
 * time after a dot. The summary reads origin, destination and their times from the bookmark's
 * schedule and joins them with the reminder's lead times into one accessibility description. The
 * summary and the card both render the reminder through ReminderTimesContent, and they draw
 * nothing inside when the bookmark has no reminder.
 */
package ui.component

import app.compose.util.toDp
import app.compose.util.formatLocalizedDateTime

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import app.bookmark.db.ConnectionItem as BookmarkedConnection
import app.modifier.clickable as taggedClickable
import dashboard.CircleCanvasDrawer
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import java.time.format.FormatStyle

/**
 * A tap passes the whole bookmark to onReminderToggle. The composable keeps no state, so the shown
 * reminder changes only when the caller passes an updated bookmark.
 */
@Composable
fun BookmarkedConnectionReminder(
    modifier: Modifier = Modifier,
    bookmarkedConnection: BookmarkedConnection,
    onReminderToggle: (BookmarkedConnection) -> Unit = {},
    onTimesChange: (enabled: Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    val data = bookmarkedConnection.scheduleInfo.schedule

    // Stop names may be null; they become empty strings so the accessibility text below can still
    // be formatted.
    val origin = data.start.name ?: ""
    val originTime = data.startTime.formatLocalizedDateTime(context, timeStyle = FormatStyle.SHORT)
    val destination = data.dest.name ?: ""
    val destinationTime = data.destTime.formatLocalizedDateTime(context, timeStyle = FormatStyle.SHORT)

    val reminder = bookmarkedConnection.reminder
    // With no reminder the minute placeholders get an empty string, but those texts are used only
    // in the enabled branch, which needs a non-null reminder.
    val minutesPriorStart = stringResource(R.string.common_time_minutes_full, reminder?.minutesPriorStart ?: "")
    val minutesPriorStartSuffix = stringResource(R.string.bookmarked_connection_reminder_prior_start)
    val minutesPriorChange = stringResource(R.string.common_time_minutes_full, reminder?.minutesPriorChange ?: "")
    val minutesPriorChangeSuffix = stringResource(R.string.bookmarked_connection_reminder_prior_change)

    // The click label describes what a tap will do: clear an enabled reminder, or set one
    // otherwise.
    val reminderButtonContentDescription = stringResource(
        if (reminder?.isEnabled == true) R.string.a11y_route_bookmark_reminder_clear
        else R.string.a11y_route_bookmark_reminder,
    )
    val reminderLabel = stringResource(R.string.a11y_bookmarked_connection_reminder_content_description, origin, originTime, destination, destinationTime)
    val reminderLabelDisabled = stringResource(R.string.a11y_bookmarked_connection_reminder_content_description_no_reminder)

    ConstraintLayout(
        modifier = modifier
            .taggedClickable(
                tag = "BookmarkedConnection.Reminder.reminder",
                onClickLabel = reminderButtonContentDescription,
                onClick = { onReminderToggle(bookmarkedConnection) },
            )
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the children's own semantics, so the reminder rows
                // inside are announced only through this combined text. A disabled or missing
                // reminder leaves out the lead times and appends the no-reminder text instead.
                contentDescription = if (reminder?.isEnabled == true) {
                    "$reminderLabel $minutesPriorStart $minutesPriorStartSuffix $minutesPriorChange $minutesPriorChangeSuffix"
                } else {
                    "$reminderLabel $reminderLabelDisabled"
                }
            }
            .fillMaxWidth()
            .padding(bottom = 8.dp),
    ) {
        // ReminderTimesContent is built for the reminder and invoked at once; with a null reminder
        // the layout stays empty.
        reminder?.let { ReminderTimesContent(it)() }
    }
}

@Composable
fun Dot(
    modifier: Modifier = Modifier,
    fillColor: Color = HvvTheme.colors.dot,
    dotSize: Dp = 7.sp.toDp(),
) {
    // The drawer is rebuilt only when fillColor changes. Color.value is the packed ULong colour,
    // and toLong keeps its bits unchanged.
    val circleCanvasUpdate = remember(fillColor) { CircleCanvasDrawer(fillColor.value.toLong(), 4) }
    Canvas(
        modifier = modifier.size(dotSize),
        onDraw = { circleCanvasUpdate.drawScope(this) },
    )
}

@Composable
fun ReminderTimes(
    modifier: Modifier = Modifier,
    reminder: BookmarkedConnectionReminder?,
    onClick: () -> Unit = {},
) {
    // The card is clickable even without a reminder; in that case its content is empty.
    ThemedCard.Card(
        modifier = modifier.taggedClickable(
            tag = "BookmarkedConnection.Reminder.times",
            onClick = onClick,
        ),
        shape = HvvTheme.shapes.card,
        elevation = 0.dp,
        content = { reminder?.let { ReminderTimesContent(it)() } },
    )
}

@Composable
fun ReminderTimesRow(
    modifier: Modifier = Modifier,
    minutes: Int,
    timeSuffix: String?,
) {
    // -1 marks a lead time that is not set. Changing it to or from -1 fades the row and grows it
    // from zero height or shrinks it to zero height, instead of removing it abruptly.
    AnimatedVisibility(
        modifier = modifier,
        visible = minutes != -1,
        enter = fadeIn() + expandVertically(initialHeight = { 0 }),
        exit = fadeOut() + shrinkVertically(targetHeight = { 0 }),
        content = { ReminderTimesRowContent(minutes, timeSuffix) },
    )
}

/**
 * One reminder line: a dot, then the lead time in minutes and what it is before (e.g. "5 minutes
 * before departure").
 */
@Composable
private fun ReminderTimesRowContent(minutes: Int, timeSuffix: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Dot()
        // listOfNotNull drops a null suffix, so that case yields the minutes text alone with no
        // trailing space; otherwise the two parts are joined by one space.
        Text(
            text = listOfNotNull(stringResource(R.string.common_time_minutes_full, minutes.toString()), timeSuffix).joinToString(" "),
            modifier = Modifier.padding(start = 8.dp),
            color = HvvTheme.colors.textColor,
            style = HvvTheme.typographies.copy1,
        )
    }
}
