/*
 * Draws a full-width toolbar background on a canvas behind caller content and passes that content
 * a bottom padding. The state value drives both the shape drawn by CanvasDrawBlock and the size of
 * the padding. The elevation and background values feed only the draw block.
 */
package ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import app.compose.util.mapRange

@Composable
fun ArcToolbar(modifier: Modifier = Modifier, state: Float = 1f, elevation: Dp = 24.dp, background: Color = HvvTheme.colors.toolbarBackground, content: @Composable BoxScope.(PaddingValues) -> Unit = {}) {
    // The Box takes its height from the content alone, because a matchParentSize child does not
    // affect the Box's size.
    Box(modifier = modifier.fillMaxWidth()) {
        // The draw block is remembered with elevation, background and state as keys, so a new
        // CanvasDrawBlock is built only when one of them changes.
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = remember(elevation, background, state) { CanvasDrawBlock(background, elevation.value, state) }
        )
        // Content gets bottom padding scaled from the elevation by state: mapRange maps state from
        // 0..1 into 0.5..1, then multiplies by the elevation in dp.
        content.invoke(this, PaddingValues(bottom = (mapRange(state, 0f..1f, 0.5f..1f) * elevation.value).dp))
    }
}
