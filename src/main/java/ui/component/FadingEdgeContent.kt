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

/** The fading edge itself: a full-width band of the given height shading from the start to the end colour. */
fun FadingEdgeContent(height: Dp, startColor: Color, endColor: Color): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().height(height).background(Brush.verticalGradient(listOf(startColor, endColor))))
}
