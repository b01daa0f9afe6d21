package ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.compose.util.formatLocalizedDateTime
import java.time.format.FormatStyle
import app.bookmark.db.ConnectionItem
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import app.modifier.clickable
import app.compose.util.applyIf

@Composable
fun BookmarkedConnectionNoLongerPossibleContent(connection: ConnectionItem, scaleFactor: Float, onConnectionClick: (ConnectionItem) -> Unit, onBookmarkClick: (ConnectionItem) -> Unit) {
    // The modifier lambda is rebuilt only when scaleFactor changes, and scaleFactor is used
    // directly as the layer alpha.
    val alpha: Modifier.() -> Modifier = remember(scaleFactor) { { graphicsLayer(alpha = scaleFactor) } }

    // When scaleFactor is NaN the alpha layer is skipped, so the card draws fully opaque instead
    // of with an undefined alpha.
    Box(modifier = Modifier
        .applyIf(!scaleFactor.isNaN(), alpha)
        .border(2.dp, HvvTheme.colors.bookmarkedConnectionUnavailable, HvvTheme.shapes.card)) {
        val bookmarkLabel = stringResource(R.string.a11y_remove)
        // Tap calls onBookmarkClick, which the accessibility label describes as removing it. Long
        // press calls onConnectionClick.
        val mergedModifier = Modifier
            .fillMaxWidth()
            .clickable("BookmarkedConnection.Unreachable.card", onClickLabel = bookmarkLabel, onClick = { onBookmarkClick(connection) }, onLongClick = { onConnectionClick(connection) })
            .padding(horizontal = 16.dp, vertical = 14.dp)

        ConstraintLayout(modifier = mergedModifier) {
            RouteConnectionLayout(connection)
        }
    }
}

/**
 * The unreachable connection's text inside the card's ConstraintLayout: its route ("start – dest"),
 * the planned departure and arrival times under it, and that it no longer exists.
 */
@Composable
private fun ConstraintLayoutScope.RouteConnectionLayout(item: ConnectionItem) {
    val context = LocalContext.current
    val schedule = item.scheduleInfo.schedule
    val (titleRef, timesRef, messageRef) = createRefs()
    Text(
        text = stringResource(R.string.common_separator_dash, schedule.start.name ?: "", schedule.dest.name ?: ""),
        modifier = Modifier.constrainAs(titleRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        color = HvvTheme.colors.textColor,
        style = HvvTheme.typographies.title,
    )
    Text(
        text = stringResource(
            R.string.common_separator_dash,
            schedule.startTime.formatLocalizedDateTime(context, timeStyle = FormatStyle.SHORT),
            schedule.destTime.formatLocalizedDateTime(context, timeStyle = FormatStyle.SHORT),
        ),
        modifier = Modifier.constrainAs(timesRef) {
            top.linkTo(titleRef.bottom, margin = 4.dp)
            start.linkTo(parent.start)
        },
        color = HvvTheme.colors.textColor,
        style = HvvTheme.typographies.copy1,
    )
    Text(
        text = stringResource(R.string.error_connection_no_longer_exists),
        modifier = Modifier.constrainAs(messageRef) {
            top.linkTo(timesRef.bottom, margin = 8.dp)
            start.linkTo(parent.start)
        },
        color = HvvTheme.colors.bookmarkedConnectionUnavailable,
        style = HvvTheme.typographies.copy1,
    )
}
