/*
 * Lays out a bookmarked connection card inside an existing ConstraintLayout: a start–destination
 * title, a bell toggle, departure and arrival captions, two circles with a connecting box, and
 * optional reminder info. Each child gets a constraint block built from other children's
 * references, so the references created up front tie the children together. The toggle and remove
 * actions report the whole ConnectionItem rather than the reminder. Because it is a
 * ConstraintLayoutScope extension, it can only be called from a ConstraintLayout content lambda.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import app.bookmark.db.ConnectionItem
import app.modifier.clickable
import app.color.highEmphasis as primaryColor
import app.color.mediumEmphasis as secondaryColor
import app.route.compose.HvvTheme.colors
import design.typography

@Composable
fun ConstraintLayoutScope.BookmarkedReminderLayout(
        startName: String,
        destinationName: String,
        reminder: BookmarkedConnectionReminder?,
        reminderIconDescription: String?,
        departureText: String,
        arrivalText: String,
        onReminderToggle: (ConnectionItem) -> Unit,
        item: ConnectionItem,
        onRemoveClick: (ConnectionItem) -> Unit,
) {
    // All eight references are created on every composition, including reminderInfo, which stays
    // unused when no enabled reminder is shown.
    val (
            titleLabel,
            reminderToggle,
            departureLabel,
            arrivalLabel,
            departureCircle,
            arrivalCircle,
            connectingLine,
            reminderInfo,
    ) = createRefs()

    Text(
            text = stringResource(
                    R.string.common_separator_dash,
                    startName,
                    destinationName
            ),
            style = typography.title,
            color = colors.content.primaryColor(),
            modifier = Modifier.constrainAs(
                    titleLabel,
                    remember(reminderToggle) { ConstrainStartTopWithMargin(reminderToggle) }
            )
    )
    Image(
            painter = painterResource(
                    id = if (reminder?.isEnabled == true) {
                        R.drawable.ic_bell
                    } else {
                        R.drawable.ic_bell_outline
                    }
            ),
            contentDescription = reminderIconDescription,
            colorFilter = ColorFilter.tint(color = colors.content.primaryColor()),
            modifier = Modifier
                    .constrainAs(reminderToggle, ReminderToggleConstraints)
                    .clip(CircleShape)
                    .clickable(
                            tag = "BookmarkedConnection.Reminder.toggle",
                            onClick = { onReminderToggle(item) }
                    )
                    .padding(8.dp)
                    .size(24.dp)
    )
    Text(
            text = departureText,
            style = typography.caption,
            color = colors.content.secondaryColor(),
            modifier = Modifier.constrainAs(
                    departureLabel,
                    remember(titleLabel) { ConstrainAsReference(titleLabel) }
            )
    )
    Text(
            text = arrivalText,
            style = typography.caption,
            color = colors.content.secondaryColor(),
            modifier = Modifier.constrainAs(
                    arrivalLabel,
                    remember(departureLabel) { ReferenceConstraintBlock(departureLabel) }
            )
    )
    CircleStart(
            modifier = Modifier.constrainAs(
                    departureCircle,
                    remember(titleLabel, departureLabel) { StartAndSpanConstrainer(titleLabel, departureLabel) }
            )
    )
    CircleStart(
            modifier = Modifier.constrainAs(
                    arrivalCircle,
                    remember(departureCircle, arrivalLabel) {
                        CenterHorizontalLinkConstraint(departureCircle, arrivalLabel)
                    }
            )
    )
    // The Box has no content, so its size comes only from the constraints built from the two
    // circle references. The background paints that area in the primary content color.
    Box(
            modifier = Modifier
                    .constrainAs(
                            connectingLine,
                            remember(departureCircle, arrivalCircle) {
                                CenteredBelowConstraints(departureCircle, arrivalCircle)
                            }
                    )
                    .background(colors.content.primaryColor())
    )
    // This is the same condition as the filled-bell check above, written without the safe call.
    // The Reminder is composed only in that case, and its remove callback reports item, not
    // reminder.
    if (reminder != null && reminder.isEnabled) {
        Reminder(
                modifier = Modifier.constrainAs(
                        reminderInfo,
                        remember(arrivalLabel) { ReferenceBottomConstraint(arrivalLabel) }
                ),
                reminder = reminder,
                onRemoveClick = { onRemoveClick(item) }
        )
    }
}
