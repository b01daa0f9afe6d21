package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.bookmark.db.ConnectionItem
import app.bookmark.db.FutureConnection
import app.bookmark.db.PresentConnection
import app.color.highEmphasis
import app.color.mediumEmphasis
import app.compose.util.formatLocalizedDateTime
import app.compose.util.spToDp
import app.parcel.NamedTransportType
import app.route.compose.HvvTheme
import datetime.isSameDay
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.format.FormatStyle

/*
 * The bodies of the bookmarked connection cards, laid out in the card's ConstraintLayout: a title
 * row, the departure and arrival times in a column joined by a vertical line, and the two places
 * beside them, lined up after the wider of the two times. (The compiled form of these bodies is
 * qualevex/RouteConnectionLayout, kinds 7, 8 and the rest.)
 */

/** Space between the title row and the first place, and between two places. */
private val RowSpacing = 8.dp
private val PlaceSpacing = 16.dp

/** The title row at the card's top start. */
private val TopStart: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}

/** An icon or badge at the card's top end. */
private val TopEnd: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}

/** A time in the time column, level with the first line of its place. */
private fun timeBeside(place: ConstrainedLayoutReference, lineSpacing: Dp): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(place.top, margin = lineSpacing)
}

/** The first place, under [above] and after the time column's [end] barrier, up to the card's end. */
private fun firstPlace(above: ConstrainedLayoutReference?, end: ConstraintLayoutBaseScope.VerticalAnchor): ConstrainScope.() -> Unit = {
    if (above != null) top.linkTo(above.bottom, margin = RowSpacing) else top.linkTo(parent.top)
    linkTo(start = end, end = parent.end, startMargin = RowSpacing, bias = 0f)
    width = Dimension.fillToConstraints
}

/** A place under [above], in the same column. */
private fun placeBelow(above: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(above.bottom, margin = PlaceSpacing)
    linkTo(start = above.start, end = parent.end, bias = 0f)
    width = Dimension.fillToConstraints
}

/** The vertical line from [departure] down to [arrival], centred in the time column. */
private fun lineBetween(
    thickness: Dp,
    departure: ConstrainedLayoutReference,
    end: ConstraintLayoutBaseScope.VerticalAnchor,
    arrival: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    linkTo(top = departure.bottom, bottom = arrival.top, topMargin = 2.dp, bottomMargin = 2.dp)
    linkTo(start = departure.start, end = end)
    width = Dimension.value(thickness)
    height = Dimension.fillToConstraints
}

/**
 * A bookmarked connection that can no longer be travelled: the warning title over its start and
 * destination with their times.
 */
@Composable
fun ConstraintLayoutScope.RouteConnectionLayout(connection: ConnectionItem) {
    val (title, departureTime, departurePlace, arrivalTime, arrivalPlace, divider) = createRefs()
    val end = createEndBarrier(departureTime, arrivalTime)
    Title(Modifier.constrainAs(title, TopStart))
    val lineSpacing = spToDp(1.5.sp)
    val dividerThickness = spToDp(1.sp)
    val schedule = connection.scheduleInfo.schedule
    val color = HvvTheme.colors.textSecondary
    BookmarkedConnectionStepTime(
        modifier = Modifier.constrainAs(departureTime, remember(departurePlace, lineSpacing) { timeBeside(departurePlace, lineSpacing) }),
        time = schedule.startTime.toLocalTime(),
        // A missing start station step counts as not realtime.
        isRealtime = schedule.startStationStep?.realtime ?: false,
        color = color,
    )
    BookmarkedConnectionStepPlace(
        modifier = Modifier.constrainAs(departurePlace, remember(title, end) { firstPlace(title, end) }),
        place = schedule.start,
        color = color,
    )
    BookmarkedConnectionStepTime(
        modifier = Modifier.constrainAs(arrivalTime, remember(arrivalPlace, lineSpacing) { timeBeside(arrivalPlace, lineSpacing) }),
        time = schedule.destTime.toLocalTime(),
        isRealtime = schedule.destStationStep?.realtime ?: false,
        color = color,
    )
    BookmarkedConnectionStepPlace(
        modifier = Modifier.constrainAs(arrivalPlace, remember(departurePlace) { placeBelow(departurePlace) }),
        place = schedule.dest,
        color = color,
    )
    Divider(
        modifier = Modifier.constrainAs(divider, 
            remember(dividerThickness, departureTime, end, arrivalTime) { lineBetween(dividerThickness, departureTime, end, arrivalTime) },
        ),
        color = color,
    )
}

/**
 * A bookmarked connection still to come: the departure date (or "soon"), the bell when a reminder
 * is on (else the pin), and its start and destination with their times.
 */
@Composable
fun ConstraintLayoutScope.RouteConnectionLayout(connection: FutureConnection) {
    val (date, departureTime, departurePlace, arrivalTime, arrivalPlace, divider, icon) = createRefs()
    val end = createEndBarrier(departureTime, arrivalTime)
    val reminder = connection.reminder
    Image(
        painter = painterResource(if (reminder != null && reminder.isEnabled) R.drawable.ic_bell else R.drawable.ic_pin),
        contentDescription = null,
        modifier = Modifier.constrainAs(icon, TopEnd)
            .size(90.dp)
            .offset(x = 16.dp, y = (-26).dp),
        colorFilter = ColorFilter.tint(HvvTheme.colors.textPrimary.highEmphasis()),
    )
    val schedule = connection.scheduleInfo.schedule
    Date(
        modifier = Modifier.constrainAs(date, TopStart),
        now = connection.now,
        duration = connection.durationConsideredSoon,
        departure = schedule.startTime,
        isPast = schedule.hasOnlyPlainSections(),
    )
    val lineSpacing = spToDp(1.5.sp)
    val dividerThickness = spToDp(1.sp)
    BookmarkedConnectionStepTime(
        modifier = Modifier.constrainAs(departureTime, remember(departurePlace, lineSpacing) { timeBeside(departurePlace, lineSpacing) }),
        time = schedule.startTime.toLocalTime(),
        // With no sections the departure is shown as not realtime.
        isRealtime = schedule.sections.firstOrNull()?.start?.realtime ?: false,
    )
    BookmarkedConnectionStepPlace(
        modifier = Modifier.constrainAs(departurePlace, remember(date, end) { firstPlace(date, end) }),
        place = schedule.start,
    )
    BookmarkedConnectionStepTime(
        modifier = Modifier.constrainAs(arrivalTime, remember(arrivalPlace, lineSpacing) { timeBeside(arrivalPlace, lineSpacing) }),
        time = schedule.destTime.toLocalTime(),
        isRealtime = schedule.sections.lastOrNull()?.dest?.realtime ?: false,
    )
    BookmarkedConnectionStepPlace(
        modifier = Modifier.constrainAs(arrivalPlace, remember(departurePlace) { placeBelow(departurePlace) }),
        place = schedule.dest,
    )
    Divider(
        modifier = Modifier.constrainAs(divider, 
            remember(dividerThickness, departureTime, end, arrivalTime) { lineBetween(dividerThickness, departureTime, end, arrivalTime) },
        ),
        color = HvvTheme.colors.textPrimary,
    )
}

/**
 * A bookmarked connection under way: the section the traveller is on (its line, or on the final
 * section the pin and a title), its two stops with their times and, while there are sections to
 * come, the connection's destination below.
 */
@Composable
fun ConstraintLayoutScope.PresentConnectionContent(connection: PresentConnection) {
    val (title, badge, divider) = createRefs()
    val (departureTime, departurePlace) = createRefs()
    val (arrivalTime, arrivalPlace) = createRefs()
    val (destinationTime, destinationPlace) = createRefs()
    val end = createEndBarrier(departureTime, arrivalTime, destinationTime)
    val schedule = connection.scheduleInfo.schedule
    val destination = schedule.dest
    val destinationText = stringResource(R.string.route_bookmarked_connection_destination, destination.displayName.orEmpty())
    val lastSection = schedule.sections.lastOrNull()
    val currentSection = connection.currentSection
    // The traveller is already on the connection's final section.
    val isOnFinalSection = lastSection != null && currentSection == lastSection && lastSection.isPlatformType()
    if (isOnFinalSection) {
        Image(
            painter = painterResource(R.drawable.ic_pin),
            contentDescription = null,
            modifier = Modifier.constrainAs(badge, TopEnd)
                .size(90.dp)
                .offset(x = 16.dp, y = (-32).dp),
            colorFilter = ColorFilter.tint(HvvTheme.colors.textPrimary.highEmphasis()),
        )
        val departure = schedule.startTime
        val now = connection.now
        // A journey that is not walk only has the fixed title; a walk-only one names its day.
        val titleText = when {
            !schedule.isWalkOnly() -> stringResource(R.string.route_bookmarked_connection_present_title)
            departure isSameDay now -> stringResource(R.string.common_date_today)
            departure isSameDay now.plusDays(1) -> stringResource(R.string.common_date_tomorrow)
            else -> stringResource(
                R.string.common_date_other,
                departure.formatLocalizedDateTime(LocalContext.current, FormatStyle.SHORT, null, true, true),
            )
        }
        Text(
            text = titleText,
            modifier = Modifier.constrainAs(title, TopStart),
            color = HvvTheme.colors.textPrimary,
            style = HvvTheme.typographies.headline,
        )
    } else {
        val line = currentSection?.line
        // The line badge shows only for named transport types.
        if (line != null && line.transportationType is NamedTransportType) {
            Text(
                text = line.name,
                modifier = Modifier.constrainAs(badge, TopEnd)
                    .offset(x = 20.dp, y = (-24).dp),
                color = HvvTheme.colors.textPrimary.highEmphasis(),
                textAlign = TextAlign.End,
                style = HvvTheme.typographies.label,
            )
        }
    }
    val lineSpacing = spToDp(1.5.sp)
    val dividerThickness = spToDp(1.sp)
    // Without the title row the first place starts at the card's top.
    val placeAbove = if (isOnFinalSection) title else null
    // The current section's stops and times, else those of the whole connection.
    val start = currentSection?.start
    BookmarkedConnectionStepTime(
        modifier = Modifier.constrainAs(departureTime, remember(departurePlace, lineSpacing) { timeBeside(departurePlace, lineSpacing) }),
        time = (start?.realtimeDepartureDateTime ?: start?.plannedDepartureDateTime ?: schedule.startTime).toLocalTime(),
        isRealtime = start?.realtime ?: false,
    )
    BookmarkedConnectionStepPlace(
        modifier = Modifier.constrainAs(departurePlace, remember(placeAbove, end) { firstPlace(placeAbove, end) }),
        place = start?.place ?: schedule.start,
    )
    val stop = currentSection?.dest
    BookmarkedConnectionStepTime(
        modifier = Modifier.constrainAs(arrivalTime, remember(arrivalPlace, lineSpacing) { timeBeside(arrivalPlace, lineSpacing) }),
        time = (stop?.realtimeArrivalDateTime ?: stop?.plannedArrivalDateTime ?: schedule.destTime).toLocalTime(),
        isRealtime = stop?.realtime ?: false,
    )
    BookmarkedConnectionStepPlace(
        modifier = Modifier.constrainAs(arrivalPlace, remember(departurePlace) { placeBelow(departurePlace) }),
        place = stop?.place ?: destination,
        // On the final section this stop is the destination.
        title = if (isOnFinalSection) destinationText else null,
    )
    Divider(
        modifier = Modifier.constrainAs(divider, 
            remember(dividerThickness, departureTime, end, arrivalTime) { lineBetween(dividerThickness, departureTime, end, arrivalTime) },
        ),
        color = HvvTheme.colors.textPrimary,
    )
    // While still travelling, the connection's destination is shown below, set apart in colour.
    if (!isOnFinalSection) {
        BookmarkedConnectionStepTime(
            modifier = Modifier.constrainAs(destinationTime, remember(destinationPlace, lineSpacing) { timeBeside(destinationPlace, lineSpacing) }),
            time = schedule.destTime.toLocalTime(),
            isRealtime = lastSection?.dest?.realtime ?: false,
            color = HvvTheme.colors.textPrimary.mediumEmphasis(),
        )
        BookmarkedConnectionStepPlace(
            modifier = Modifier.constrainAs(destinationPlace, remember(arrivalPlace) { placeBelow(arrivalPlace) }),
            place = destination,
            color = HvvTheme.colors.textPrimary.mediumEmphasis(),
            title = destinationText,
        )
    }
}
