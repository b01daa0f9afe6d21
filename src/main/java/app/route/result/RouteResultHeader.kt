/*
 * Builds the route result header and a clickable summary of the search time.
 * RouteResultScreenHeader places RouteResultHeaderContent inside an ArcToolbar and passes its
 * values and callbacks straight through. DateTimeSelection turns a TimeState into a localized
 * departure or arrival label. It also turns the time sheet's SheetVisibility into an animated
 * arrow rotation.
 */
package app.route.result

import app.route.compose.HvvTheme
import ui.component.ArcToolbar
import ui.component.NoOpAction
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

/**
 * Header of the route result screen: an arc-shaped toolbar. All callbacks default to no-op
 * actions, so a caller wires only the ones it needs; the swap ([onAction9]) and the stopover's removal
 * ([onAction4]) are offered only where given.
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
    onAction2: () -> Unit = NoOpAction,
    onAction3: () -> Unit = NoOpAction,
    onAction5: () -> Unit = NoOpAction,
    onAction6: () -> Unit = NoOpAction,
    onAction7: () -> Unit = NoOpAction,
    onAction9: (() -> Unit)? = null,
    onAction4: (() -> Unit)? = null,
    onMenu: () -> Unit = NoOpAction,
    onAction8: () -> Unit = NoOpAction,
) {

    // One width value drives both the toolbar's state and the content's expandFraction, and height
    // becomes the content's alpha. Each callback maps one to one: onAction8 is the fade-in
    // handler, onAction2 is back and onMenu is the time toggle.
    ArcToolbar(
        modifier = modifier,
        state = width,
        background = HvvTheme.colors.toolbarBackground,
        content = { paddings ->
            RouteResultHeaderContent(
                paddings = paddings,
                alpha = height,
                showContent = startVisible,
                onFadeIn = onAction8,
                onBack = onAction2,
                origin = origin,
                via = place,
                destination = destination,
                onStartClick = onAction3,
                onViaClick = onAction5,
                onDestinationClick = onAction6,
                onSwap = onAction9,
                onAddVia = onAction7,
                onRemoveVia = onAction4,
                expandFraction = width,
                timeState = dateTimeState,
                visibility = dateTimeContainerState,
                onTimeToggle = onMenu,
            )
        },
    )
}

/**
 * Pill-shaped row showing the chosen search time, with an arrow that reflects whether the time
 * sheet is open; what a tap does is left entirely to onClick.
 */
@Composable
fun DateTimeSelection(
    modifier: Modifier = Modifier,
    dateTimeState: TimeState?,
    dateTimeContainerState: SheetVisibility,
    onClick: () -> Unit = NoOpAction,
) {
    // The clip comes before the clickable so the ripple stays inside the pill, and the padding
    // comes after it so the touch area includes the padding.
    Row(
        modifier =
            modifier
                .clip(HvvTheme.shapes.pill)
                .accessibleClickable("RouteResultHeader.changeTime", onClick = onClick, color = HvvTheme.colors.rippleColor, a11yDescription = stringResource(R.string.a11y_change_time))
                .padding(4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative clock icon with no content description, because the clickable row already
        // carries the accessibility description.
        Image(
            painterResource(id = R.drawable.ic_time),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(HvvTheme.colors.headerContent),
        )
        // Only a CustomTime yields a concrete time label; any other TimeState subtype falls into
        // the else branch as well.
        val text =
            when (dateTimeState) {
                is CustomTime -> {
                    // The leading word of the label depends on isDeparture: the departure string
                    // when true, the arrival string when false.
                    val timeType =
                        if (dateTimeState.isDeparture) {
                            stringResource(R.string.route_datetime_departure)
                        } else {
                            stringResource(R.string.route_datetime_arrival)
                        }
                    // Time only, in the short localized style of the current context.
                    val formattedTime =
                        dateTimeState.datetime.formatLocalizedDateTime(
                            getContext(),
                            timeStyle = FormatStyle.SHORT,
                        )
                    // Date only, in the short style; it is used only when the chosen day is not
                    // today.
                    val formattedDate =
                        dateTimeState.datetime.formatLocalizedDateTime(
                            getContext(),
                            dateStyle = FormatStyle.SHORT,
                        )
                    // For today the label omits the date, since the day is implied.
                    if (dateTimeState.isToday) {
                        // Template with two arguments: the time type, then the time.
                        stringResource(
                            R.string.route_datetime_time,
                            timeType,
                            formattedTime,
                        )
                    } else {
                        // Template with three arguments: for a departure on another day it
                        // receives the departure word, the short time and the short date, in that
                        // order.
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

        // The start padding separates the label from the clock icon, and the end padding separates
        // it from the arrow.
        Text(
            text = text,
            modifier =
                Modifier.padding(
                    start = 8.dp,
                    end = 4.dp,
                ),
            color = HvvTheme.colors.headerContent,
            style = HvvTheme.typographies.caption2,
        )
        // Animates to 180 degrees only while the sheet is SHOWN; every other visibility animates
        // back to 0, so the arrow turns half a circle each time the sheet opens or closes.
        val rotationAngle by animateFloatAsState(
            targetValue =
                if (dateTimeContainerState == SheetVisibility.SHOWN) 180f else 0f,
        )
        // A small 6 dp arrow rotated by the animated angle on every recomposition during the
        // animation.
        Image(
            painterResource(id = R.drawable.ic_dropdown),
            contentDescription = null,
            modifier =
                Modifier
                    .size(6.dp)
                    .rotate(rotationAngle),
            colorFilter = ColorFilter.tint(HvvTheme.colors.headerContent),
        )
    }
}
