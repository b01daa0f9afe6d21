package ui.component

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.bookmark.db.FutureConnection
import app.ui.realtime.RealtimeAnnotatedStringHelper
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.FormatStyle
import datetime.isSameDay
import app.compose.util.formatLocalizedDateTime

/**
 * Shows the name of a place of a connection step. Uses [title] if given, otherwise the best
 * available name of the place.
 */
@Composable
fun BookmarkedConnectionStepPlace(
    modifier: Modifier = Modifier,
    place: Place,
    color: Color = HvvTheme.colors.textSecondary,
    title: String? = null
) {
    // Falls back through displayName, name and id; an empty string is shown only when all of them
    // are null.
    Text(
        title ?: place.displayName ?: place.name ?: place.privarelId ?: "",
        modifier,
        color,
        style = HvvTheme.typographies.body2
    )
}

/**
 * Shows the time of a connection step, crossfading when the shown text changes.
 */
@Composable
fun BookmarkedConnectionStepTime(
    modifier: Modifier = Modifier,
    time: LocalTime,
    isRealtime: Boolean,
    color: Color = HvvTheme.colors.textSecondary
) {
    // Crossfade keys on the annotated text, so it animates only when the formatted time or
    // realtime state changes.
    Crossfade(
        RealtimeAnnotatedStringHelper.buildHighlightedText(
            LocalContext.current,
            time.formatLocalizedDateTime(LocalContext.current, timeStyle = FormatStyle.SHORT),
            null,
            null,
            null,
            isRealtime
        ),
        modifier.animateContentSize()
    ) { text ->
        Text(text, color = color, inlineContent = RealtimeAnnotatedStringHelper.realtimeInlineContentMap(resetColor = HvvTheme.colors.foreground))
    }
}

/**
 * Shows a card with the connection information.
 *
 * @param connection the connection that has saved in the database
 * @param onRemoveClick function that is called when the user clicks on the remove link.
 * @param onCardClick function that is called when the user clicks on the connection card.
 * @param minHeight Min height of the complete card. The parent can define min height according to the
 * biggest item in a list of cards. Defaults to unspecified.
 */
@Composable
fun BookmarkedFutureConnection(
    modifier: Modifier = Modifier,
    minHeight: Dp = Dp.Unspecified,
    connection: FutureConnection,
    onCardClick: (FutureConnection) -> Unit = {},
    onRemoveClick: (FutureConnection) -> Unit = {},
) {
    Card(
        modifier = modifier,
        backgroundColor = HvvTheme.colors.card
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minHeight)
                .clickable { onCardClick(connection) }
                .padding(12.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 16.dp),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // Now is read on each recomposition, so the date label only updates when the card
                // recomposes.
                val now = LocalDateTime.now()
                // The span before departure in which the connection counts as soon (the config's
                // bookmarkedConnectionAsSoonInMinutes), as FutureConnection.isConsideredSoon uses it.
                val duration = connection.durationConsideredSoon
                val departure = connection.scheduleInfo.schedule.startTime

                Date(
                    modifier = Modifier.testTag("BookmarkedFutureConnection.date"),
                    duration = duration,
                    departure = departure,
                    now = now,
                    isPast = false
                )

                BookmarkedConnectionDeleteIcon(
                    modifier = Modifier.testTag("BookmarkedFutureConnection.delete"),
                    onRemoveClick = { onRemoveClick(connection) }
                )
            }

            BookmarkedConnectionRow(
                modifier = Modifier.testTag("BookmarkedFutureConnection.row"),
                connection = connection
            )
        }
    }
}

/**
 * Chooses a relative label for the departure date: soon, today, tomorrow, or a formatted date.
 */
@Composable
fun Date(
    modifier: Modifier = Modifier,
    now: LocalDateTime,
    duration: Duration,
    departure: LocalDateTime,
    isPast: Boolean
) {
    // The order of the branches matters, because the soon check must win over the today check for
    // an imminent departure.
    val text = when {
        // Departure minus the soon span already lies before now
        departure.minus(duration).isBefore(now) && !isPast ->
            stringResource(R.string.route_bookmarked_connection_soon)

        // Departure is today
        departure isSameDay now
        -> stringResource(R.string.common_date_today)

        // Departure is tomorrow
        departure isSameDay now.plusDays(1) -> stringResource(R.string.common_date_tomorrow)

        // Departure is on another day
        else -> stringResource(
            R.string.common_date_other,
            departure.formatLocalizedDateTime(
                LocalContext.current,
                FormatStyle.SHORT,
                null,
                true,
                true
            )
        )
    }
    Text(
        text, modifier, HvvTheme.colors.textSecondary,
        style = HvvTheme.typographies.headline2
    )
}

/** The bookmark card's remove button: a close icon announced as "remove", running [onRemoveClick]. */
@Composable
fun BookmarkedConnectionDeleteIcon(
    modifier: Modifier = Modifier,
    onRemoveClick: () -> Unit,
) {
    IconButton(onClick = onRemoveClick, modifier = modifier.size(24.dp)) {
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.a11y_remove),
            tint = HvvTheme.colors.textSecondary,
            modifier = Modifier.size(16.dp),
        )
    }
}

/**
 * The bookmarked connection's steps: its departure time and start place, then its arrival time and
 * destination, each time marked realtime when its station step is.
 */
@Composable
fun BookmarkedConnectionRow(
    modifier: Modifier = Modifier,
    connection: FutureConnection,
) {
    val schedule = connection.scheduleInfo.schedule
    Column(modifier.padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        listOf(
            Triple(schedule.startTime, schedule.startStationStep?.realtime ?: false, schedule.start),
            Triple(schedule.destTime, schedule.destStationStep?.realtime ?: false, schedule.dest),
        ).forEach { (time, realtime, place) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                BookmarkedConnectionStepTime(Modifier.padding(end = 8.dp), time.toLocalTime(), realtime)
                BookmarkedConnectionStepPlace(place = place)
            }
        }
    }
}
