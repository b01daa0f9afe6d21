package ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bookmark.db.ConnectionItem
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

/** The remove link of a bookmarked connection's card: the close icon, announced as "remove". */
@Composable
fun BookmarkedConnectionDeleteIcon(modifier: Modifier = Modifier, onRemoveClick: () -> Unit) {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.a11y_remove),
        modifier = modifier.clickable(onClick = onRemoveClick).size(24.dp),
        tint = HvvTheme.colors.textSecondary,
    )
}

/**
 * A bookmarked connection's departure and arrival, each time (marked when the planner knows it in
 * realtime) beside its place.
 */
@Composable
fun BookmarkedConnectionRow(modifier: Modifier = Modifier, connection: ConnectionItem) {
    val schedule = connection.scheduleInfo.schedule
    Column(modifier.padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BookmarkedConnectionStepTime(
                time = schedule.startTime.toLocalTime(),
                isRealtime = schedule.sections.firstOrNull()?.start?.realtime ?: false,
            )
            BookmarkedConnectionStepPlace(Modifier.padding(start = 12.dp), place = schedule.start)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            BookmarkedConnectionStepTime(
                time = schedule.destTime.toLocalTime(),
                isRealtime = schedule.sections.lastOrNull()?.dest?.realtime ?: false,
            )
            BookmarkedConnectionStepPlace(Modifier.padding(start = 12.dp), place = schedule.dest)
        }
    }
}
