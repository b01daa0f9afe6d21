/*
 * Draws one collapsible category as a clickable header (title and summary on the left, an arrow on
 * the right) with the category's content below it, shown and hidden with animation. The open state
 * is not held here. The caller passes checked and must flip it in onClickAction, so a click
 * changes nothing on screen unless the caller updates checked.
 */
package ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import summary.SummaryStyle

/**
 * One category of the route options sheet: a header with the category's [title] and a summary of
 * [selectedValue] that opens and closes ([checked]) the category's [content] on a click.
 */
@Composable
fun ExpandableRouteOptions(
    title: String,
    checked: Boolean,
    selectedValue: Set<*>,
    modifier: Modifier = Modifier,
    summaryStyle: SummaryStyle = SummaryStyle.Labels,
    onClickAction: () -> Unit,
    content: @Composable () -> Unit,
) = Column(modifier = modifier.fillMaxWidth()) {
    // The arrow eases between 0 and 180 degrees each time checked changes, so it turns rather than
    // jumps; the label names this animation for tooling.
    val arrowRotation by animateFloatAsState(targetValue = if (checked) 180f else 0f, label = "arrow")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClickAction)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the arrow leaves, so a long title wraps
        // instead of pushing the arrow off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.subtitle1, color = HvvTheme.colors.foreground)
            // The summary is whatever summaryStyle makes of the whole selected set, Labels by
            // default; an empty set is handled by that style alone.
            Text(
                text = summaryStyle.summary(selectedValue),
                style = MaterialTheme.typography.body2,
                color = HvvTheme.colors.textSecondary,
            )
        }
        // The arrow has no description because the click that opens or closes the category belongs
        // to the whole header row.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            tint = HvvTheme.colors.accent,
            modifier = Modifier.rotate(arrowRotation),
        )
    }
    // Content is composed only while checked, and once the exit animation ends it leaves
    // composition, so any state it keeps without hoisting is lost when the category closes.
    AnimatedVisibility(visible = checked) {
        content()
    }
}
