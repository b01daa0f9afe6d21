package ui.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder

/**
 * Holds one reminder and draws its two offsets as stacked rows, start reminder above change
 * reminder, as a composable lambda.
 */
internal class ReminderTimesContent(private val reminder: BookmarkedConnectionReminder) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // The start row gets no top padding; only the change row below it carries a gap.
            ReminderTimesRow(
                minutes = reminder.minutesPriorStart,
                timeSuffix = stringResource(R.string.bookmarked_connection_reminder_prior_start),
            )

            // -1 means no reminder before the start, so the second row needs no gap
            val yOffset by animateDpAsState(
                targetValue = if (reminder.minutesPriorStart == -1) 0.dp else 8.dp,
            )

            // The top padding animates between 0 and 8 dp, so the gap eases in or out when
            // minutesPriorStart switches to or from -1.
            ReminderTimesRow(
                Modifier.padding(top = yOffset),
                reminder.minutesPriorChange,
                stringResource(R.string.bookmarked_connection_reminder_prior_change),
            )
        }
    }
}
