/*
 * Draws a dotted line by filling a top-start aligned box with a canvas whose drawing is handed to
 * a circle drawer.
 */
package ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dashboard.CircleCanvasDrawer
import palette.resolveLineColor
import app.route.compose.LocalColors

@Composable
public fun DottedLine(modifier: Modifier = Modifier, color: Color = resolveLineColor(LocalColors.current.textColor)) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // remember(color) keeps one drawer per colour, so recomposition reuses it and a new one is
        // built only when the colour changes.
        Canvas(modifier = Modifier.fillMaxSize(), onDraw = remember(color) {
            CircleCanvasDrawer(color, 5)
        })
    }
}
