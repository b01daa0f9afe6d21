/*
 * Draws a two-label AM/PM toggle in a row. The label that matches isAm gets the theme's selected
 * colours and bold weight, and the other label gets the unselected colours. Colour changes animate
 * when isAm changes between recompositions. Tapping a label passes true for AM or false for PM to
 * onSelected, and the component keeps no selection state of its own.
 */
package app.ui.picker

import app.route.compose.HvvTheme
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.modifier.clickable as clickableTagged
import app.ui.text.ClickableText
import app.color.highEmphasis
import app.color.mediumEmphasis
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Implements a composable function type, so an instance can be passed wherever composable content
 * is expected. Both values are fixed at construction, so the caller must supply a new isAm to move
 * the highlight.
 */
class AmPmSwitchContent(private val isAm: Boolean, private val onSelected: (Boolean) -> Unit):
        @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row {
            // The pair holds the text colour first and the background colour second. The selected
            // label uses the theme's selected pair, the other its unselected pair.
            val colorTintPair = if (isAm) {
                HvvTheme.colors.selectedForeground.highEmphasis() to HvvTheme.colors.selectedBackground
            } else {
                HvvTheme.colors.unselectedForeground.mediumEmphasis() to HvvTheme.colors.unselectedBackground
            }
            // Each colour is animated on its own, so when isAm flips, the text and background fade
            // from the old pair to the new one instead of jumping.
            val amTextColor by animateColorAsState(colorTintPair.first)
            val amBackgroundColor by animateColorAsState(colorTintPair.second)

            // Background and clickable come before padding, so the tinted area and the tap target
            // both include the 10dp horizontal and 8dp vertical padding.
            ClickableText(
                text = stringResource(R.string.common_am).uppercase(),
                style = HvvTheme.typographies.copy2,
                color = amTextColor,
                fontWeight = if (isAm) FontWeight.Bold else null,
                modifier = Modifier
                    .background(amBackgroundColor)
                    .clickableTagged("AmPmSwitch.am", role = Role.Switch, onClick = { onSelected(true) })
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 8.dp),
            )

            // This is the AM pair with its branches swapped, so one label is always shown as
            // selected and the other as unselected.
            val pmColorTintPair = if (isAm) {
                HvvTheme.colors.unselectedForeground.mediumEmphasis() to HvvTheme.colors.unselectedBackground
            } else {
                HvvTheme.colors.selectedForeground.highEmphasis() to HvvTheme.colors.selectedBackground
            }
            val pmTextColor by animateColorAsState(pmColorTintPair.first)
            val pmBackgroundColor by animateColorAsState(pmColorTintPair.second)

            ClickableText(
                text = stringResource(R.string.common_pm).uppercase(),
                style = HvvTheme.typographies.copy2,
                color = pmTextColor,
                fontWeight = if (isAm) null else FontWeight.Bold,
                modifier = Modifier
                    .background(pmBackgroundColor)
                    .clickableTagged("AmPmSwitch.pm", role = Role.Switch, onClick = { onSelected(false) })
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 8.dp),
            )
        }
    }
}
