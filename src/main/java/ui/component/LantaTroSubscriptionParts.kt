package ui.component

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.color.primaryShade
import app.color.secondaryShade
import app.helpers.coilImagePainter
import app.parcel.LineSequenceStation
import app.text.appendPart
import de.eos.uptrade.android.fahrinfo.hamburg.R
import disturbance.LantaTroSubscription as LantaTroSubscriptionData
import disturbance.LantaTroTimeFrame
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalTime
import java.time.format.TextStyle
import java.util.Locale
import theme.appColors
import theme.appTypography

// The parts of the disturbance alarm row (LantaTroSubscription): its spoken description and its
// content (line, stations, times and the remove button).

private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/** The stations an alarm watches; none stands for the line's entire route. */
private fun LantaTroSubscriptionData.watchedStations(): List<LineSequenceStation> =
    stations.orEmpty().filterIsInstance<LineSequenceStation>()

/** The alarm's time frames ("07:00 – 09:00", ...) and weekdays (short names), one line. */
private fun timesText(context: Context, subscription: LantaTroSubscriptionData): String {
    val frames = subscription.timeFrames.orEmpty().joinToString(", ") { frame: LantaTroTimeFrame ->
        context.getString(
            R.string.disturbance_alarm_time_frame,
            timeFormatter.format(frame.start.toJavaLocalTime()),
            timeFormatter.format(frame.endInclusive.toJavaLocalTime()),
        )
    }
    val days = subscription.weekdays.orEmpty().sorted()
        .joinToString(", ") { it.getDisplayName(TextStyle.SHORT, Locale.getDefault()) }
    return listOf(frames, days).filter { it.isNotEmpty() }.joinToString(" · ")
}

/**
 * The row's spoken text: the line, its start and destination station (or the entire route), the
 * time frames and weekdays, and the remove action when the row offers one ([swipeText]).
 */
fun generateContentDescription(
    subscription: LantaTroSubscriptionData,
    context: Context,
    swipeText: (() -> Unit)?,
): CharSequence = buildString {
    appendPart(subscription.line.name)
    val stations = subscription.watchedStations()
    if (stations.isEmpty()) {
        appendPart(context.getString(R.string.settings_push_disturbance_alarms_entire_route))
    } else {
        appendPart(stations.first().stationName)
        appendPart(stations.last().stationName)
    }
    appendPart(timesText(context, subscription))
    if (swipeText != null) {
        appendPart(context.getString(R.string.notifications_tab_disturbance_alarm_edit_selection_remove))
    }
}

/**
 * The alarm row's content: the line's badge, the first and last watched station (or the entire
 * route), the time frames and weekdays below them, and the remove button at the end, which runs
 * [onSwipeTo] while [isSwipeToEnabled]. A muted alarm shows its texts at medium emphasis.
 * It creates the layout's references, so it recomposes only with the layout's content, which resets them first
 * (the badge's image, once loaded, recomposes the reader of its painter).
 */
@Composable
@NonRestartableComposable
fun ConstraintLayoutScope.DisturbanceStatusContent(
    subscription: LantaTroSubscriptionData,
    onSwipeTo: () -> Unit,
    isSwipeToEnabled: Boolean,
    context: Context,
) {
    val (badge, stationsRef, timesRef, removeRef) = createRefs()
    Image(
        painter = coilImagePainter(subscription.line),
        contentDescription = null,
        modifier = Modifier.size(44.dp).constrainAs(badge) {
            top.linkTo(parent.top, 16.dp)
            start.linkTo(parent.start)
        },
    )
    val stationsModifier = Modifier.constrainAs(stationsRef) {
        top.linkTo(parent.top, 16.dp)
        start.linkTo(badge.end, 16.dp)
        end.linkTo(removeRef.start, 8.dp)
        width = Dimension.fillToConstraints
    }
    val stations = subscription.watchedStations()
    if (stations.isEmpty()) {
        EntireRoute(stationsModifier)
    } else {
        StartDestStation(stationsModifier, stations.first().stationName, stations.last().stationName)
    }
    val textColor = if (subscription.active) primaryShade(appColors().secondaryText) else secondaryShade(appColors().secondaryText)
    Text(
        text = timesText(context, subscription),
        modifier = Modifier.constrainAs(timesRef) {
            top.linkTo(stationsRef.bottom, 4.dp)
            start.linkTo(stationsRef.start)
            end.linkTo(stationsRef.end)
            bottom.linkTo(parent.bottom, 16.dp)
            width = Dimension.fillToConstraints
        },
        color = textColor,
        style = appTypography().caption,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
    IconButton(
        onClick = onSwipeTo,
        enabled = isSwipeToEnabled,
        modifier = Modifier.constrainAs(removeRef) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        },
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = primaryShade(appColors().text),
        )
    }
}
