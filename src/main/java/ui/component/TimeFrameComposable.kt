/*
 * Renders one time frame as a row with three parts: a single-line label showing the formatted
 * start and end times, a thin vertical divider, and a round close icon. Tapping the row calls
 * onEdit, while tapping the icon calls onRemove. The label color animates between two theme colors
 * depending on the time frame's inclusive flag.
 */
package ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.util.formatLocalizedDateTime
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import app.common.util.getContext as currentContext
import app.modifier.clickable
import model.timeframe.Disturbance
import colors.ColorResolver
import app.compose.util.withSpSize
import app.route.compose.HvvTheme as MaterialTheme2
import java.time.format.FormatStyle

internal class TimeFrameComposable(
    private val onEdit: () -> Unit,
    private val timeFrame: Disturbance,
    private val onRemove: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // clickable comes first in the chain, so the padding added after it lies inside the click
        // area. heightIn keeps the row at least 42dp tall. height(IntrinsicSize.Max) sizes the row
        // to its tallest child, which lets the divider's fillMaxHeight match the row instead of
        // all available height.
        val modifier = Modifier
            .clickable(tag = "TimeFrame.edit", onClick = { onEdit() })
            .heightIn(min = 42.dp)
            .padding(start = 16.dp)
            .padding(vertical = 4.dp)
            .height(IntrinsicSize.Max)

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Start and end use the same short time style so the two halves of the range read
            // alike.
            val startText = timeFrame.startTime.formatLocalizedDateTime(
                context = currentContext(),
                timeStyle = FormatStyle.SHORT
            )
            val endText = timeFrame.endTime.formatLocalizedDateTime(
                context = currentContext(),
                timeStyle = FormatStyle.SHORT
            )

            // Time frames flagged by the overlap check use the alarm-on color, the others alarm-off;
            // the change is animated rather than instant.
            val targetColor = if (timeFrame.inclusive) {
                HvvTheme.colors.alarmOn
            } else {
                HvvTheme.colors.alarmOff
            }
            // This returns a State, and reading color.value in Text recomposes the label on every
            // animation frame. On first composition the color starts at the target, with no
            // animation.
            val color = animateColorAsState(targetValue = targetColor)

            // The resource takes two placeholders, filled with the start text first and the end
            // text second.
            val str = stringResource(R.string.disturbance_alarm_time_frame, startText, endText)
            val body = MaterialTheme2.typographies.body

            // weight(1f) gives the label all the width left after the divider and icon. With
            // maxLines = 1 and Ellipsis, long ranges are truncated instead of wrapping, so the row
            // height stays stable.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                overflow = TextOverflow.Ellipsis,
                text = str,
                maxLines = 1,
                color = color.value,
                style = body
            )

            val divColor = ColorResolver.resolveDivider(MaterialTheme2.colors.divider)
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                color = divColor
            )

            val data = painterResource(R.drawable.ic_close)
            // The first horizontal padding sits outside the circular clip and the click area. The
            // 8dp padding that follows is inside them, which enlarges the tappable circle around
            // the icon.
            val imageMod = Modifier
                .padding(horizontal = 4.dp)
                .clip(CircleShape)
                .clickable(tag = "TimeFrame.remove", onClick = { onRemove() })
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .withSpSize(16)

            // Tinting with onSurface recolors the drawable to match the theme, whatever the
            // drawable's own colors are.
            Image(
                modifier = imageMod,
                contentDescription = stringResource(R.string.a11y_remove_time_frame),
                colorFilter = ColorFilter.tint(MaterialTheme2.colors.onSurface),
                painter = data
            )
        }
    }
}
