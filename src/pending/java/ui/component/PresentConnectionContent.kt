package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.bookmark.db.PresentConnection
import app.color.mediumEmphasis
import app.compose.util.formatLocalizedDateTime
import app.compose.util.spToDp
import app.parcel.NamedTransportType
import app.route.compose.HvvTheme
import datetime.isSameDay
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.format.FormatStyle

/**
 * A bookmarked connection under way, inside its card's ConstraintLayout: the current section's
 * start and stop with their times (the whole journey's while no section is current) and a divider
 * between the time and place columns. On the final section the pin and a title show ("On your way",
 * or for a walk the day it starts) and the stop carries the destination text; before that the
 * section's line stands at the top end and the journey's destination follows in the muted colour.
 */
@Composable
fun ConstraintLayoutScope.PresentConnectionContent(connection: PresentConnection) {
    val context = LocalContext.current
    val (title, badge, divider) = createRefs()
    val (departureTime, departurePlace) = createRefs()
    val (arrivalTime, arrivalPlace) = createRefs()
    val (destinationTime, destinationPlace) = createRefs()
    // The widest of the time columns; the places start after it.
    val timesEnd = createEndBarrier(departureTime, destinationTime)
    val schedule = connection.scheduleInfo.schedule
    val destination = schedule.dest
    val destinationText = stringResource(
        R.string.route_bookmarked_connection_destination,
        destination.combinedName ?: destination.name ?: "",
    )
    val lastSection = schedule.sections.lastOrNull()
    val currentSection = connection.currentSection
    // The traveller is already on the connection's final section.
    val isOnFinalSection = lastSection != null && currentSection == lastSection && lastSection.isPlatformType()
    if (isOnFinalSection) {
        Image(
            painter = painterResource(R.drawable.ic_pin),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(badge) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .size(90.dp)
                .offset(x = 16.dp, y = (-32).dp),
            colorFilter = ColorFilter.tint(HvvTheme.colors.textPrimary),
        )
        val startTime = schedule.startTime
        // A walk shows the day it starts: today, tomorrow (by calendar day) or its date.
        val titleText = when {
            !schedule.isWalkOnly() -> stringResource(R.string.route_bookmarked_connection_present_title)
            startTime isSameDay connection.now -> stringResource(R.string.common_date_today)
            startTime isSameDay connection.now.plusDays(1L) -> stringResource(R.string.common_date_tomorrow)
            else -> stringResource(
                R.string.common_date_other,
                startTime.formatLocalizedDateTime(context, FormatStyle.MEDIUM, FormatStyle.SHORT),
            )
        }
        Text(
            text = titleText,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            color = HvvTheme.colors.textPrimary,
            style = HvvTheme.typographies.headline,
        )
    } else if (currentSection?.line?.transportationType is NamedTransportType) {
        // Only a named line (not a walk) is shown.
        Text(
            text = currentSection.line.name,
            modifier = Modifier
                .constrainAs(badge) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .offset(x = 20.dp, y = (-24).dp),
            color = HvvTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = HvvTheme.typographies.label,
        )
    }
    val lineSpacing = spToDp(1.5.sp)
    val sectionStart = currentSection?.start
    BookmarkedConnectionStepTime(
        modifier = Modifier.constrainAs(departureTime) {
            baseline.linkTo(departurePlace.baseline)
            start.linkTo(parent.start)
        },
        time = (sectionStart?.let { it.realtimeDepartureDateTime ?: it.plannedDepartureDateTime } ?: schedule.startTime).toLocalTime(),
        isRealtime = sectionStart?.realtime ?: false,
    )
    BookmarkedConnectionStepPlace(
        modifier = Modifier.constrainAs(departurePlace) {
            // Under the title on the final section, at the top otherwise.
            if (isOnFinalSection) top.linkTo(title.bottom, margin = 8.dp) else top.linkTo(parent.top)
            start.linkTo(timesEnd, margin = 12.dp)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        },
        place = sectionStart?.place ?: schedule.start,
    )
    val sectionDest = currentSection?.dest
    BookmarkedConnectionStepTime(
        modifier = Modifier.constrainAs(arrivalTime) {
            baseline.linkTo(arrivalPlace.baseline)
            start.linkTo(parent.start)
        },
        time = (sectionDest?.let { it.realtimeArrivalDateTime ?: it.plannedArrivalDateTime } ?: schedule.destTime).toLocalTime(),
        isRealtime = sectionDest?.realtime ?: false,
    )
    BookmarkedConnectionStepPlace(
        modifier = Modifier.constrainAs(arrivalPlace) {
            top.linkTo(departurePlace.bottom, margin = lineSpacing)
            start.linkTo(departurePlace.start)
            end.linkTo(departurePlace.end)
            width = Dimension.fillToConstraints
        },
        place = sectionDest?.place ?: destination,
        // On the final section the stop is the destination.
        title = if (isOnFinalSection) destinationText else null,
    )
    val dividerSpacing = spToDp(1.sp)
    Divider(
        modifier = Modifier.constrainAs(divider) {
            top.linkTo(departureTime.bottom, margin = dividerSpacing)
            bottom.linkTo(arrivalTime.top, margin = dividerSpacing)
            start.linkTo(timesEnd, margin = 4.dp)
            width = Dimension.value(1.dp)
            height = Dimension.fillToConstraints
        },
        color = HvvTheme.colors.textPrimary,
    )
    // While still travelling, the journey's destination follows below, set apart in the muted colour.
    if (!isOnFinalSection) {
        val mutedColor = HvvTheme.colors.textPrimary.mediumEmphasis()
        BookmarkedConnectionStepTime(
            modifier = Modifier.constrainAs(destinationTime) {
                baseline.linkTo(destinationPlace.baseline)
                start.linkTo(parent.start)
            },
            time = schedule.destTime.toLocalTime(),
            isRealtime = lastSection?.dest?.realtime ?: false,
            color = mutedColor,
        )
        BookmarkedConnectionStepPlace(
            modifier = Modifier.constrainAs(destinationPlace) {
                top.linkTo(arrivalPlace.bottom, margin = 8.dp)
                start.linkTo(arrivalPlace.start)
                end.linkTo(arrivalPlace.end)
                width = Dimension.fillToConstraints
            },
            place = destination,
            color = mutedColor,
            title = destinationText,
        )
    }
}
