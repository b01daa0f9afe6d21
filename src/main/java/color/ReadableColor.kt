package color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import app.route.compose.HvvTheme

/**
 * A line colour that stands out from the theme's background: kept where the two differ by at least
 * 3:1 (WCAG's minimum for graphics), else mixed toward black on a light background (white on a
 * dark one) in tenths until it does, so a yellow line still shows on white.
 */
@Composable
@ReadOnlyComposable
fun ensureReadable(color: Color): Color {
    val background = HvvTheme.colors.background
    val target = if (background.luminance() > 0.5f) Color.Black else Color.White
    var step = 0
    var readable = color
    while (step < 10 && contrast(readable.compositeOver(background), background) < 3f) {
        readable = lerp(color, target, ++step / 10f)
    }
    return readable
}

private fun contrast(first: Color, second: Color): Float {
    val a = first.luminance() + 0.05f
    val b = second.luminance() + 0.05f
    return maxOf(a, b) / minOf(a, b)
}
