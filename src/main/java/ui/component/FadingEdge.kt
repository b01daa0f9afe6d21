/*
 * Shows a fading edge overlay whose visibility animates with fade-in and fade-out. The colours
 * default to the theme's fading edge start and end colours and the height defaults to 60 dp.
 * FadingEdgeContent builds the drawn content from those three values.
 */
package ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

/**
 *  Fading edge composable
 */
@Composable
fun FadingEdge(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    startColor: Color = HvvTheme.colors.fadingEdgeStart,
    endColor: Color = HvvTheme.colors.fadingEdgeEnd,
    height: Dp = 60.dp
) {
    // When visible turns false, AnimatedVisibility keeps the content composed until the fade-out
    // ends, then removes it from composition.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
        content = FadingEdgeContent(height, startColor, endColor)
    )
}
