/*
 * Draws a full-size canvas whose content comes from a CircleBorderLambda built from the colour and
 * width. That lambda is remembered and rebuilt only when either value changes.
 */
package ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.route.compose.HvvTheme

@Composable

fun Bubble(modifier: Modifier = Modifier, color: Long = HvvTheme.colors.bubble.value.toLong(), width: Float = 0f) {
    val outline = remember(width, color) { CircleBorderLambda(color, width) }
    Canvas(modifier = modifier.fillMaxSize(), onDraw = { outline(this) })
}
