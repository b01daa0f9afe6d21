package app.route.result

import app.route.compose.HvvTheme
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.util.getContext
import app.modifier.accessibleClickable
import app.route.state.CustomTime
import app.route.state.TimeState
import app.route.state.SheetVisibility
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.compose.util.formatLocalizedDateTime
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.format.FormatStyle
import app.route.result.NoOpActionM
import app.route.result.NoOpActionN
import app.route.result.NoOpActionO
import app.route.result.NoOpActionP
import app.route.result.NoOpActionQ
import app.route.result.NoOpActionR
import app.route.result.EmptyAction
import app.route.result.ArcToolbarContent
import app.widget.arcToolbar

/**
 * Header of the route result screen: an arc-shaped toolbar. All callbacks default to no-op
 * actions, so a caller wires only the ones it needs.
 */
@Composable
fun RouteResultScreenHeader(
    modifier: Modifier = Modifier,
    dateTimeState: TimeState?,
    dateTimeContainerState: SheetVisibility,
    origin: LocationSource? = null,
    place: Place? = null,
    destination: LocationSource? = null,
    width: Float,
    height: Float,
    startVisible: Boolean = false,
    onAction2: () -> Unit = NoOpActionM,
    onAction3: () -> Unit = NoOpActionN,
    onAction5: () -> Unit = NoOpActionO,
    onAction6: () -> Unit = NoOpActionP,
    onAction7: () -> Unit = NoOpActionQ,
    onAction9: () -> Unit = NoOpActionR,
    onAction4: () -> Unit = EmptyAction,
    onMenu: () -> Unit = EmptyAction3,
    onAction8: () -> Unit = EmptyAction5,
) {

    // ArcToolbarContent takes its arguments by position, so this order must match its parameter
    // list. Several entries share the type () -> Unit and would still compile if swapped.
    arcToolbar(
        modifier = modifier,
        width = width,
        background = HvvTheme.colors.H,
        action = {
            ArcToolbarContent(
                height,
                startVisible,
                onAction8,
                onAction2,
                origin,
                place,
                destination,
                onAction3,
                onAction5,
                onAction6,
                onAction9,
                onAction7,
                onAction4,
                width,
                dateTimeState,
                dateTimeContainerState,
                onMenu,
            )
        },
    )
}

/**
 * Tappable row with a clock icon, the chosen or reset travel time, and an arrow showing the state
 * of the date-time sheet.
 */
@Composable
fun DateTimeSelection(
    modifier: Modifier = Modifier,
    dateTimeState: TimeState?,
    dateTimeContainerState: SheetVisibility,
    onClick: () -> Unit = NoOpDateTimeClick,
) {
    Row(
        modifier =
            modifier
                .clip(HvvTheme.shapes.x)
                .accessibleClickable("RouteResultHeader.changeTime", onClick = onClick, color = HvvTheme.colors.M0, a11yDescription = stringResource(R.string.a11y_change_time))
                .padding(4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative and has no content description; screen readers use the
        // description given on the clickable row.
        Image(
            painterResource(id = R.drawable.ic_time),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(HvvTheme.colors.u0),
        )
        val text =
            when (dateTimeState) {
                is CustomTime -> {
                    // Chooses the departure or arrival label that starts the text, depending on
                    // which kind of time the user picked.
                    val timeType =
                        if (dateTimeState.isDeparture) {
                            stringResource(R.string.route_datetime_departure)
                        } else {
                            stringResource(R.string.route_datetime_arrival)
                        }
                    // Time and date are formatted separately with the SHORT style, so each follows
                    // the device locale's own order and separators.
                    val formattedTime =
                        dateTimeState.datetime.formatLocalizedDateTime(
                            getContext(),
                            timeStyle = FormatStyle.SHORT,
                        )
                    val formattedDate =
                        dateTimeState.datetime.formatLocalizedDateTime(
                            getContext(),
                            dateStyle = FormatStyle.SHORT,
                        )
                    // For today only the time is shown, as in "departure 14:05"; any other day
                    // adds the short localized date as a third format argument.
                    if (dateTimeState.isToday) {
                        stringResource(
                            R.string.route_datetime_time,
                            timeType,
                            formattedTime,
                        )
                    } else {
                        stringResource(
                            R.string.route_datetime_time_date,
                            timeType,
                            formattedTime,
                            formattedDate,
                        )
                    }
                }
                // No chosen time (null): the search runs from now.
                else -> stringResource(R.string.route_datetime_reset)
            }

        // The text sits between the clock icon and the arrow, with more space on the icon side.
        Text(
            text = text,
            modifier =
                Modifier.padding(
                    start = 8.dp,
                    end = 4.dp,
                ),
            color = HvvTheme.colors.u0,
            style = HvvTheme.typographies.o,
        )
        val rotationAngle by animateFloatAsState(
            targetValue =
                if (dateTimeContainerState == SheetVisibility.SHOWN) 180f else 0f,
        )
        Image(
            painterResource(id = R.drawable.ic_dropdown),
            contentDescription = null,
            modifier =
                Modifier
                    .size(6.dp)
                    .rotate(rotationAngle),
            colorFilter = ColorFilter.tint(HvvTheme.colors.u0),
        )
    }
}
