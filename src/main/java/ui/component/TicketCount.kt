/*
 * Draws a count inside a fixed 14 dp circle with a 1 dp ring, and takes the text, ring and fill
 * colors from the theme by default.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.route.compose.LocalColors
import app.route.compose.LocalTypography

@Composable
fun TicketCount(
    modifier: Modifier = Modifier,
    background1: Color = LocalColors.current.buttonColors.contentColor(true).value,
    background2: Color = LocalColors.current.buttonColors.backgroundColor(true).value,
    contentColor: Color = background1,
    count: Int,
) {
    val text = count.toString()
    val style = LocalTypography.current.overline1
    // The outer clip and background paint the ring, then 1 dp of padding insets a second circular
    // clip filled with background2, which leaves a 12 dp inner disc.
    AutoResizeText(
        modifier = modifier
            .size(14.dp)
            .clip(CircleShape)
            .background(background1)
            .padding(1.dp)
            .clip(CircleShape)
            .background(background2)
            .padding(1.dp),
        text = text,
        color = contentColor,
        style = style,
    )
}
