/*
 * Draws one direction of a departure cluster: a tinted arrow, the first departure's direction
 * name, and on the right its departure text with a realtime dot. A second departure is placed in
 * one of two ways. If its direction name equals the first one's, its text stacks under the first
 * departure text; otherwise it gets its own arrow-and-name row below. Each arrow's top padding
 * comes from the text height measured in onGloballyPositioned and held in remembered state, so the
 * first frame uses the line height and later frames use the measured size. Two public wrappers
 * only choose the style set, indicator size and compact flag.
 */
package ui.component

import app.compose.util.spToDp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import departures.Departure
import format.annotatedDepartureString
import app.model.departure.DepartureClusterDirection as DirectionDepartures
import app.color.primaryShade as primaryColor
import app.color.secondaryShade as secondaryColor

@Composable
fun ClusterDirection(
    modifier: Modifier = Modifier, direction: DirectionDepartures,
    firstDepartureStyle: TextStyle,
    secondDepartureStyle: TextStyle,
    directionTextStyle: TextStyle,
    indicatorSize: TextUnit,
    compact: Boolean
) {

    val density = LocalDensity.current

    val context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top

    ) {
        val firstDeparture = direction.first
        val firstDepartureDirectionName = firstDeparture?.service?.direction
        val secondDeparture = direction.second
        val secondDepartureDirectionName = secondDeparture?.service?.direction
        // Two null names count as equal. So a second departure whose direction is missing stacks
        // under a first departure that is missing its direction too.
        val equalDirectionNames = firstDepartureDirectionName == secondDepartureDirectionName
        // Arrow edge length for the first row, from 16sp through spToDp. A quarter of it is
        // subtracted when centring the arrow.
        val indicatorSizeScaled = spToDp(16.sp)

        Row(horizontalArrangement = Arrangement.Start) {
            // Holds the measured size of the direction text, of which only y is read. It starts at
            // zero, so the offset falls back to the line height until the first layout pass writes
            // a real value.
            var directionTextHeight by remember {
                mutableStateOf(Offset.Zero)
            }
            val departuresTypographyFont = HvvTheme.typographies.directionText

            // Keyed on the measured size, so writing a new measurement rebuilds the derived
            // offset. For example, with a 20dp line height, a two-line text measured at 40dp and a
            // 16dp arrow, this gives 20/2 − 16/4 = 6dp.
            val offset by remember(directionTextHeight) {

                derivedStateOf {
                    // centers the arrow on the first line of the direction text
                    with(density) {
                        val lineHeight = departuresTypographyFont.lineHeight.toDp()
                        // Capping at one line height keeps the arrow on the first line when the
                        // name wraps to two lines. A shorter measured text uses its own height.
                        val textHeight = if (directionTextHeight.y > 0f) minOf(directionTextHeight.y.toDp(), lineHeight) else lineHeight
                        (textHeight / 2) - (indicatorSizeScaled.toPx() / 4).toDp()
                    }
                }

            }

            // The arrow is turned 180 degrees only when the first departure's directionId is 6.
            // With no first departure it stays unrotated.
            Image(
                painter = painterResource(id = R.drawable.ic_departure_direction),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = offset)
                    .rotate(
                        if (firstDeparture?.directionId == 6)
                            180f
                        else
                            0f
                    )
                    .size(indicatorSizeScaled),
                colorFilter = ColorFilter.tint(primaryColor(HvvTheme.colors.content)),
            )
            // weight(1f) gives the name all width left over by the arrow and the times column, so
            // long names ellipsize instead of pushing the times out. The size reported here feeds
            // the offset above.
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .weight(1f)
                    .padding(start = 6.dp)
                    .onGloballyPositioned {
                        directionTextHeight = Offset(it.size.width.toFloat(), it.size.height.toFloat())
                    },
                text = firstDepartureDirectionName ?: "",
                color = primaryColor(HvvTheme.colors.content),
                style = departuresTypographyFont,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Right-aligned column holding the first departure text and, when names match, the
            // stacked second one. It aligns to the direction text by baseline.
            Column(
                modifier = Modifier.alignByBaseline(),
                horizontalAlignment = Alignment.End
            ) {
                Row(horizontalArrangement = Arrangement.Start) {
                    Text(
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = 16.dp),
                        text = firstDeparture?.let {
                            annotatedDepartureString(
                                departure = it,
                                context = context,
                                departureStyle = firstDepartureStyle,
                                departureColor = primaryColor(HvvTheme.colors.content),
                                compact = false,
                            )
                        } ?: buildAnnotatedString { },
                        color = secondaryColor(HvvTheme.colors.content),
                        style = HvvTheme.typographies.departureLine,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Alpha 0 hides the dot without removing it. The reserved width keeps realtime
                    // and scheduled texts lined up at the same right edge.
                    RealtimeIndicator(
                        modifier = Modifier
                            .padding(start = 2.dp, top = spToDp(4.sp))
                            .alpha(if (firstDeparture?.isRealtime == true) 1f else 0f),
                        size = indicatorSize,
                    )
                }
                // Matching names: the second departure is shown only as a time under the first. It
                // uses directionTextStyle as its departure style instead of the default.
                if (secondDeparture != null && equalDirectionNames) {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        SecondDeparture(secondDeparture, compact, directionTextStyle)
                    }
                }
            }
        }
        // Differing names: the second departure gets its own full row with arrow, name and time,
        // 8dp below the first row.
        if (secondDeparture != null && !equalDirectionNames) {
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // Compact layouts shrink only this second arrow to 12sp. The offset below
                // subtracts a quarter of whichever size applies.
                val secondIndicatorSizeScaled = if (compact) spToDp(12.sp) else indicatorSizeScaled
                var secondDirectionTextHeight by remember {
                    mutableStateOf(Offset.Zero)
                }

                val secondOffset by remember(secondDirectionTextHeight) {

                    derivedStateOf {
                        // centers the arrow on the first line of the direction text
                        with(density) {
                            // Same centring rule as the first row, but measured against
                            // secondDepartureStyle's line height and this row's own text height
                            // state.
                            val lineHeight = secondDepartureStyle.lineHeight.toDp()
                            val textHeight = if (secondDirectionTextHeight.y > 0f) minOf(secondDirectionTextHeight.y.toDp(), lineHeight) else lineHeight
                            (textHeight / 2) - (secondIndicatorSizeScaled.toPx() / 4).toDp()
                        }
                    }

                }

                Image(
                    painter = painterResource(id = R.drawable.ic_departure_direction),
                    contentDescription = null,
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = (if (compact) 4 else 0).dp, top = secondOffset)
                        .rotate(
                            if (secondDeparture.directionId == 6)
                                180f
                            else
                                0f
                        )
                        .size(secondIndicatorSizeScaled),
                    colorFilter = ColorFilter.tint(primaryColor(HvvTheme.colors.content)),
                )
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline()
                        .padding(start = 6.dp)
                        .onGloballyPositioned {
                            secondDirectionTextHeight = Offset(it.size.width.toFloat(), it.size.height.toFloat())
                        },
                    text = secondDeparture.service.direction ?: "",
                    color = primaryColor(HvvTheme.colors.content),
                    style = secondDepartureStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // Called without a style, so the time here uses SecondDeparture's default
                // directionText style.
                SecondDeparture(secondDeparture, compact)
            }
        }
    }
}

/**
 * Compact variant: departureText for the first time, secondaryText for the separate
 * second-direction row, directionText for a stacked second time, and an 8sp realtime dot.
 */
@Composable
fun DepartureClusterDirection(
    modifier: Modifier = Modifier,
    direction: DirectionDepartures
) {
    ClusterDirection(
        modifier = modifier,
        direction,
        HvvTheme.typographies.departureText,
        HvvTheme.typographies.secondaryText,
        HvvTheme.typographies.directionText,
        8.sp,
        true
    )
}
/**
 * Non-compact variant: directionText for both the first time and the separate second row,
 * secondaryText for a stacked second time, and a smaller 5sp dot.
 */
@Composable
fun HighlightedDepartureDirection(
    modifier: Modifier = Modifier,
    direction: DirectionDepartures
) {
    ClusterDirection(
        modifier = modifier,
        direction,
        HvvTheme.typographies.directionText,
        HvvTheme.typographies.directionText,
        HvvTheme.typographies.secondaryText,
        5.sp,
        false
    )
}

/**
 * Declared on RowScope so alignByBaseline is available; it must be called inside a Row. It emits
 * the departure text followed by a realtime dot of fixed 5sp size.
 */
@Composable
fun RowScope.SecondDeparture(
    departure: Departure,
    compact: Boolean = false,
    secondDepartureStyle: TextStyle = HvvTheme.typographies.directionText
) {

    val context = LocalContext.current
    Text(
        modifier = Modifier
            .alignByBaseline()
            .padding(start = 16.dp),
        text = annotatedDepartureString(
            departure = departure,
            context = context,
            departureStyle = secondDepartureStyle,
            departureColor = primaryColor(HvvTheme.colors.content),
            compact = false,
        ),
        color = secondaryColor(HvvTheme.colors.content),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = HvvTheme.typographies.departureLine,
    )
    // As in the first row, the dot keeps its space when hidden. In compact mode a 3dp end inset is
    // added after it.
    RealtimeIndicator(
        modifier = Modifier
            .alpha(if (departure.isRealtime) 1f else 0f)
            .padding(start = 2.dp, top = spToDp(2.sp), end = (if (compact) 3 else 0).dp),
        size = 5.sp,
    )
}
