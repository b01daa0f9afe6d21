/*
 * Draws the inside of an extended floating action button as one row: a 24dp icon tinted iconColor,
 * with the optional trail content drawn over it, followed by a text label. The expanded flag
 * drives two animations together: the gap after the icon and whether the label is shown. A change
 * to expanded therefore slides the label in or out while the spacing eases, and the icon stays in
 * place.
 */
package ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

class ExtendedFabContentLambda(
    private val expanded: Boolean,
    private val painter: Painter,
    private val iconColor: Color,
    private val trail: (@Composable () -> Unit)?,
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            Modifier
                .padding(vertical = 8.dp)
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Animates rather than jumps when expanded flips, so collapsing eases the gap from 8dp
            // to 24dp.
            val iconEnd by animateDpAsState(
                if (expanded) 8.dp else 24.dp,
            )
            // The space after the icon grows while the label is hidden.
            Box(
                Modifier.padding(end = iconEnd),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconColor
                )
                // Drawn after the icon in the same centred Box, so trail paints on top of the
                // icon; when trail is null, nothing is added.
                trail?.invoke()
            }
            // The label grows from and shrinks toward its start edge, so it unfolds out of the
            // icon side.
            AnimatedVisibility(
                visible = expanded,
                enter = fadeIn() + expandHorizontally(expandFrom = Alignment.Start),
                exit = fadeOut() + shrinkHorizontally(shrinkTowards = Alignment.Start)
            ) {
                // Builds the label content in the icon colour and runs it with this
                // AnimatedVisibility scope as receiver.
                ExtendedFabLabelContent(text, iconColor)(this)
            }
        }
    }
}
