package ui.component

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Switch
import androidx.compose.ui.draw.alpha
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.helpers.coilImagePainter
import app.parcel.LineSequenceStation
import app.route.compose.LocalOpacities
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalTime
import java.time.format.FormatStyle
import java.time.format.TextStyle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.modifier.clickable as withClickable
import app.color.primaryShade as iconTint
import app.color.primaryShade as textColor
import theme.appColors
import theme.appTypography
import disturbance.LantaTroSubscription as LantaTroSubscriptionData
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Renders one disturbance alarm subscription row; swipe and click callbacks default to no-ops, so
 * callers pass only the gestures they handle.
 */
@Composable
fun LantaTroSubscription(
    modifier: Modifier = Modifier,
    lantaTroSubscription: LantaTroSubscriptionData,
    isSwipeToEnabled: Boolean = true,
    onClick: () -> Unit = {},
    onSwipeTo: () -> Unit = {},
    onSwipeBack: () -> Unit = {},
) {
    // Read once during composition because the semantics block below runs outside composition and
    // cannot read composition locals itself.
    val context = LocalContext.current

    ConstraintLayout(
        modifier = modifier
            .withClickable("LantaTroSubscription", onLongClick = onSwipeBack, onClick = onClick)
            .padding(horizontal = 16.dp)
            .clearAndSetSemantics {
                // The whole row is announced as a single description; clearAndSetSemantics drops
                // the children's own semantics, so texts and icons inside are not read separately.
                contentDescription = generateContentDescription(
                    subscription = lantaTroSubscription,
                    context = context,
                    swipeText = onSwipeTo
                ).toString()
            },
    ) {
        // The same context and swipe callback used for the description are passed on, so the
        // spoken text and the visible content come from one subscription.
        DisturbanceStatusContent(lantaTroSubscription, onSwipeTo, isSwipeToEnabled, context)
    }
}

@Composable
fun EntireRoute(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon with no description; the text next to it carries the meaning for
        // accessibility.
        Image(
            painter = painterResource(R.drawable.ic_entire_route),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(iconTint(appColors().secondaryText)),
        )
        // Limited to one line with an ellipsis so a long translation cannot push the row taller.
        Text(
            text = stringResource(R.string.settings_push_disturbance_alarms_entire_route),
            modifier = Modifier.padding(start = 8.dp),
            color = textColor(appColors().secondaryText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().label,
        )
    }
}

@Composable
fun StartDestStation(
    modifier: Modifier = Modifier,
    startStation: String? = null,
    destinationStation: String? = null,
) {
    // Stacks the start station above the destination; a null name shows as empty text and still
    // takes its line.
    ConstraintLayout(modifier = modifier) {
        val (startText, destinationText) = createRefs()
        Text(
            text = startStation.orEmpty(),
            modifier = Modifier.constrainAs(startText) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Its top links to the bottom of the start text, so it always sits directly below it,
        // whatever that text's length.
        Text(
            text = destinationStation.orEmpty(),
            modifier = Modifier.constrainAs(destinationText, ConstrainAsBelowReference(startText)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/** The alarm's watched stations: none chosen means the entire route, else the first and last chosen. */
private fun LantaTroSubscriptionData.stationNames(): Pair<String, String>? =
    (stations as List<LineSequenceStation>).takeIf { it.isNotEmpty() }
        ?.let { it.first().stationName to it.last().stationName }

/** The alarm's time periods ("07:00 – 09:00, 16:00 – 18:00") followed by its weekdays' short names. */
private fun LantaTroSubscriptionData.periodText(context: Context): String {
    val times = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    val locale = context.resources.configuration.locales[0]
    val periods = timeFrames.joinToString(", ") {
        context.getString(R.string.common_separator_dash, times.format(it.start.toJavaLocalTime()), times.format(it.endInclusive.toJavaLocalTime()))
    }
    val days = weekdays.joinToString(", ") { it.getDisplayName(TextStyle.SHORT, locale) }
    return listOf(periods, days).filter { it.isNotEmpty() }.joinToString(" · ")
}

/**
 * What the alarm row reads out as one node: the line, its stations (or the entire route), its time
 * periods and weekdays, and, when the row can be swiped ([swipeText] given), what the swipe does:
 * mute an active alarm, unmute a muted one.
 */
fun generateContentDescription(
    subscription: LantaTroSubscriptionData,
    context: Context,
    swipeText: (() -> Unit)?,
): CharSequence = buildString {
    append(subscription.line.name)
    append(", ")
    append(
        subscription.stationNames()?.let { (start, end) -> context.getString(R.string.common_separator_dash, start, end) }
            ?: context.getString(R.string.settings_push_disturbance_alarms_entire_route),
    )
    subscription.periodText(context).takeIf { it.isNotEmpty() }?.let { append(", ").append(it) }
    if (swipeText != null) {
        append(", ")
        append(
            context.getString(
                if (subscription.active) R.string.notifications_tab_disturbance_alarm_edit_selection_mute
                else R.string.notifications_tab_disturbance_alarm_edit_selection_unmute,
            ),
        )
    }
}

/**
 * The alarm row's content: the line's icon, the watched stations (or the entire route) over the
 * time periods, and a switch that mutes or unmutes the alarm through [onSwipeTo] while
 * [isSwipeToEnabled]; a muted alarm's texts are drawn at the disabled emphasis.
 */
@Composable
fun ConstraintLayoutScope.DisturbanceStatusContent(
    subscription: LantaTroSubscriptionData,
    onSwipeTo: () -> Unit,
    isSwipeToEnabled: Boolean,
    context: Context,
) {
    val (icon, texts, toggle) = createRefs()
    Image(
        painter = coilImagePainter(subscription.line),
        contentDescription = null,
        modifier = Modifier.size(36.dp).constrainAs(icon) {
            start.linkTo(parent.start)
            top.linkTo(parent.top, 12.dp)
            bottom.linkTo(parent.bottom, 12.dp)
        },
    )
    Column(
        Modifier
            .alpha(if (subscription.active) 1f else LocalOpacities.current.emphasisDisabled)
            .constrainAs(texts) {
                start.linkTo(icon.end, 16.dp)
                end.linkTo(toggle.start, 8.dp)
                top.linkTo(parent.top, 12.dp)
                bottom.linkTo(parent.bottom, 12.dp)
                width = Dimension.fillToConstraints
            },
    ) {
        val names = subscription.stationNames()
        if (names == null) EntireRoute() else StartDestStation(startStation = names.first, destinationStation = names.second)
        Text(
            text = subscription.periodText(context),
            color = textColor(appColors().secondaryText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = appTypography().label,
        )
    }
    Switch(
        checked = subscription.active,
        onCheckedChange = { onSwipeTo() },
        enabled = isSwipeToEnabled,
        modifier = Modifier.constrainAs(toggle) {
            end.linkTo(parent.end)
            centerVerticallyTo(parent)
        },
    )
}
