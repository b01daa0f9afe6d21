/*
 * Draws one tappable calendar cell as a column of three parts: the short weekday name in upper
 * case, the day-of-month number, and a small coloured dot. The highlighted flag makes the weekday
 * bold, gives the number full content colour and turns the dot to the active colour. The selected
 * flag only changes the dot, and only while the day is not highlighted. Colour changes for the
 * number and the dot are animated rather than applied at once.
 */
package ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.format.TextStyle as DayNameStyle
import app.color.mediumEmphasis
import app.compose.util.toDp
import app.route.compose.captionBold
import app.modifier.clickable
import locale.currentLocale
import app.route.compose.HvvTheme as MaterialTheme2

@Composable
fun CalendarDay(
    modifier: Modifier = Modifier,
    date: LocalDate,
    selected: Boolean,
    highlighted: Boolean = false,
    onClick: () -> Unit = {},
) {
    val colors = MaterialTheme2.colors
    // Bold caption when highlighted, plain caption otherwise.
    val dayOfWeekTypo = if (highlighted) MaterialTheme2.typographies.captionBold else MaterialTheme2.typographies.caption

    Column(
        modifier = modifier
            .clip(MaterialTheme2.shapes.rounded)
            .clickable(
                tag = "Calendar.day",
                onClick = onClick,
            )
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .defaultMinSize(minWidth = 22.sp.toDp()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = date.dayOfWeek.getDisplayName(DayNameStyle.SHORT, currentLocale()).toUpperCase(Locale.current),
            color = colors.content,
            style = dayOfWeekTypo,
        )
        // When highlighted flips, the number fades between full and medium-emphasis content colour
        // instead of jumping.
        val dayOfMonthColor by animateColorAsState(
            targetValue = when {
                highlighted -> colors.content
                else -> colors.content.mediumEmphasis()
            }
        )
        Text(
            text = date.dayOfMonth.toString(),
            modifier = Modifier.padding(top = 6.dp),
            color = dayOfMonthColor,
            style = MaterialTheme2.typographies.title,
            textAlign = TextAlign.Center,
        )
        // Worked cases: highlighted gives indicatorActive whatever selected is; selected but not
        // highlighted gives medium-emphasis content; neither gives indicatorInactive.
        val dotColor by animateColorAsState(
            targetValue = when {
                !highlighted && !selected -> colors.indicatorInactive
                selected && !highlighted -> colors.content.mediumEmphasis()
                else -> colors.indicatorActive
            }
        )
        Box(
            Modifier
                .padding(top = 4.dp)
                .size(10.dp)
                .background(dotColor, CircleShape)
        )
    }
}
