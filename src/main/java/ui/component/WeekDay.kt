/*
 * Draws one selectable weekday as a column: the localized short day name in upper case above a
 * small round dot. Both the name and the dot change colour with an animation when the selection
 * changes. The caller keeps the selected state and passes it in with an onClick callback, so the
 * component only reports clicks and never toggles itself.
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.ColorResolver
import app.modifier.clickable
import locale.currentLocale
import java.time.format.TextStyle as DayNameStyle
import app.route.compose.HvvTheme as MaterialTheme2
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.DayOfWeek

@Composable
fun WeekDay(
    modifier: Modifier = Modifier,
    dayOfWeek: DayOfWeek,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    val colors = MaterialTheme2.colors
    // Fades toward the new text colour whenever selected flips instead of switching at once; both
    // target colours are derived from the theme's primary colour.
    val textColor by animateColorAsState(
        if (selected) {
            ColorResolver.selected(colors.primary)
        } else {
            ColorResolver.unselected(colors.primary)
        }
    )

    Column(
        modifier
            .clip(MaterialTheme2.shapes.selectable)
            .clickable(
                tag = "WeekDay.de/select",
                onClickLabel = if (selected) {
                    // The label names what a click would do, so a day that is already selected
                    // announces the deselect action.
                    stringResource(R.string.a11y_deselect)
                } else {
                    stringResource(R.string.a11y_select)
                },
                onClick = onClick,
            )
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .defaultMinSize(
                minWidth = with(LocalDensity.current) { 22.sp.toDp() }
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = dayOfWeek.getDisplayName(DayNameStyle.SHORT, currentLocale()).toUpperCase(Locale.current),
            modifier = Modifier.padding(top = 6.dp),
            color = textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme2.typographies.label,
        )

        // Animated like the text colour, so the dot and the label change together on each toggle.
        val dotColor by animateColorAsState(
            if (selected) {
                colors.indicatorActive
            } else {
                colors.indicatorInactive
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
