/*
 * Draws a path-info card with a small connector tab under it. A Column stacks a Surface, which
 * holds IndividualPathInfoContent, above a Canvas. The Canvas is shifted up by the border width,
 * so it overlaps the Surface's bottom edge. Dark mode decides the outline: a 1dp black border in
 * dark mode, and in light mode no border and a zero width.
 */
package ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.parcel.SpecialTransportRoot
import app.route.compose.HvvTheme
import app.ui.colors.ColorPalette
import app.util.isInDarkMode
import java.time.Duration

@Composable
fun IndividualPathInfo(
    modifier: Modifier = Modifier,
    type: SpecialTransportRoot,
    footpathMeters: Int? = null,
    duration: Duration,
    color: Color = HvvTheme.colors.surface,
    tintColor: Color = HvvTheme.colors.tint,
) {

    // Width and color both follow dark mode, so the Canvas offset and the painted strip match the
    // Surface outline; in light mode the width is 0dp and the color is null.
    val borderWidth = if (isInDarkMode()) 1.dp else 0.dp
    val borderColor = if (isInDarkMode()) Color(ColorPalette.Black.toULong()) else null

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Surface(
            shape = HvvTheme.shapes.individualRoute,
            border = borderColor?.let { BorderStroke(width = borderWidth, color = it) },
            color = color,
        ) {
            IndividualPathInfoContent(
                type = type,
                tintColor = tintColor,
                duration = duration,
                footpathMeters = footpathMeters
            )
        }
        // Only the top 7dp of this 10x26dp area gets paint, and the negative y offset of
        // borderWidth pulls it onto the Surface's bottom border line.
        Canvas(
            modifier = Modifier
                .size(10.dp, 26.dp)
                .offset(y = -borderWidth),
            onDraw = remember(borderWidth, borderColor, color) {
                {
                    // This happens only in dark mode: a 6x7dp block in the outline color, centred
                    // in the 10dp width with 2dp on each side.
                    if (borderColor != null) {
                        drawRect(
                            color = borderColor,
                            topLeft = Offset(2.dp.toPx(), 0.0f),
                            size = Size(6.dp.toPx(), 7.dp.toPx()),
                        )
                    }
                    // Paints the fill color over the overlapping border strip, inset by half the
                    // border width. With 1dp the strip starts at 2.5dp and is 5dp wide and 1dp
                    // tall, leaving 0.5dp of outline on each side. With 0dp its height is zero, so
                    // nothing shows.
                    drawRect(
                        color = color,
                        topLeft = Offset(((borderWidth / 2) + 2.dp).toPx(), 0.0f),
                        size = Size(6.dp.toPx() - borderWidth.toPx(), borderWidth.toPx()),
                    )
                }
            },
        )
    }
}
