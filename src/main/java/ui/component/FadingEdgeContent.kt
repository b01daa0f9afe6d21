package ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Returns visibility content: a full-width box of the given height whose background fades
 * vertically from startColor at the top to endColor at the bottom.
 */
private fun fadingEdgeContent(
    height: Dp,
    startColor: Color,
    endColor: Color,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                brush = Brush.verticalGradient(
                  listOf(
                        startColor,
                        endColor,
                    )
                ),
            ),
    )
}
