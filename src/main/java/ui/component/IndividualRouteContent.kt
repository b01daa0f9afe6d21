/*
 * Renders one individual route, by bicycle or on foot, as a clickable card. IndividualRoute takes
 * the Android context from LocalContext and wraps IndividualRouteContent in a Card that merges
 * descendant semantics, so screen readers treat it as one node. IndividualRouteContent picks the
 * icon and instruction text from the route type. It then lays out a row with start → end times and
 * the duration, and a row with the icon, the instruction and the distance. Title builds the arrow
 * text through RealtimeAnnotatedStringHelper with both realtime flags off.
 */
package ui.component

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.feature.support.formatDistance
import app.feature.support.formatDuration
import app.modifier.clickable
import app.route.mode.IndividualRoute
import app.compose.util.formatLocalizedDateTime
import app.ui.realtime.RealtimeAnnotatedStringHelper
import androidx.compose.material.Card
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import java.time.LocalDateTime
import java.time.format.FormatStyle
import app.route.compose.HvvTheme as Views
import app.parcel.Cable
import app.parcel.Walk

/**
 * The context is passed in rather than looked up here because formatDuration and formatDistance
 * need it, including inside the semantics lambdas.
 */
class IndividualRouteContent(private val onClick: (IndividualRoute) -> Unit, private val route: IndividualRoute, private val context: Context) {

    @Composable
    fun Content() {

        // These have no initializer. Each when branch assigns both exactly once and the else
        // branch throws, so both are definitely assigned before use.
        @DrawableRes val iconRes: Int
        @StringRes val textRes: Int

        // Only bicycle (Walk) and footpath (Cable) routes are supported; any other route type throws while composing.
        when(route.type) {

            is Walk -> {

                iconRes = R.drawable.ic_bicycle_small
                textRes = R.string.route_schedule_individual_bicycle_route_instruction
            }

            is Cable -> {

                iconRes = R.drawable.ic_walking_centered
                textRes = R.string.route_schedule_individual_footpath_instruction
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Clickable comes before padding, so the 16 dp padded margin is part of the tap target.
        Column(modifier = Modifier
            .clickable(tag = "IndividualRoute") { onClick(route) }
            .padding(16.dp)) {

            // Brings the schedule's startTime and destTime into scope for the title row.
            with(route.scheduleInfo.schedule) {

                Row {

                    // Weight 1 gives the title all remaining width, which keeps the duration at
                    // the row's end.
                    Title(Modifier.weight(1f), startTime, destTime)

                    Text(modifier = Modifier
                        .padding(start = 8.dp)
                        .clearAndSetSemantics {
                            // Screen readers get the duration formatted with the flag set to true,
                            // while the visible text uses false. clearAndSetSemantics replaces the
                            // Text's own semantics with this description.
                            contentDescription = formatDuration(route.duration, context, true)
                        }, text = formatDuration(route.duration, context, false), color = Views.colors.secondary, style = Views.typographies.copy2)
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {

                // Icon size follows the font scale
                Image(modifier = Modifier.size(with(LocalDensity.current) { 24.sp.toDp() }), painter = painterResource(iconRes), contentDescription = null, colorFilter = ColorFilter.tint(Views.colors.secondary))

                Text(modifier = Modifier
                    .clearAndSetSemantics {
                        // The node announces only the formatted distance; the instruction text is
                        // left out of this node's semantics.
                        contentDescription = formatDistance(route.lengthInMeter, context)
                    }, text = buildAnnotatedString {

                    withStyle(Views.typographies.caption2.toSpanStyle()) {

                        // stringResource receives an empty string as its single format argument,
                        // and the distance is appended afterwards as its own styled span.
                        append(stringResource(textRes, ""))
                    }

                    // The span colour overrides the Text's textSecondary colour, so only the
                    // distance appears in the secondary colour.
                    withStyle(Views.typographies.caption2.toSpanStyle().copy(color = Views.colors.secondary)) {

                        append(formatDistance(route.lengthInMeter, context))
                    }
                }, color = Views.colors.textSecondary)
            }
        }
    }
}

/** One individual (bicycle or walking) route of a search as a card; a click hands the route to [onClick]. */
@Composable
fun IndividualRoute(modifier: Modifier = Modifier, route: IndividualRoute, onClick: (IndividualRoute) -> Unit = {}) {
    val context = LocalContext.current
    // Merging descendants makes the whole card one accessibility node that combines the duration
    // and distance descriptions.
    Card(modifier = modifier.semantics(mergeDescendants = true) {}, shape = Views.shapes.individualRoute) {
        IndividualRouteContent(onClick, route, context).Content()
    }
}

/** "start → end" in the short localized date-time format. */
@Composable
fun Title(modifier: Modifier = Modifier, startTime: LocalDateTime, endTime: LocalDateTime) {
    // Both times use the short time format, and no realtime styling is requested. The arrow inline
    // content is tinted with the foreground colour to match the text.
    val context = LocalContext.current
    Text(
        text = RealtimeAnnotatedStringHelper.buildArrowText(
            context = context,
            textStart = startTime.formatLocalizedDateTime(context, timeStyle = FormatStyle.SHORT),
            textEnd = endTime.formatLocalizedDateTime(context, timeStyle = FormatStyle.SHORT),
            realtimeStart = false,
            realtimeEnd = false,
        ),
        modifier = modifier,
        color = Views.colors.foreground,
        inlineContent = RealtimeAnnotatedStringHelper.getArrowInlineTextContent(Views.colors.foreground),
        style = Views.typographies.info,
    )
}
