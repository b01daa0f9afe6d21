/*
 * Wraps a one-line Text as a composable lambda that takes an AnimatedContentScope and a String, so
 * an animated content block can draw each text state with one fixed color and the theme's button
 * style.
 */
package ui.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.util.applyIfWithDefaults
import app.route.compose.HvvTheme

internal class AnimatedTextLambda(
    private val color: Color,
) : @Composable (AnimatedContentScope, String) -> Unit {
    /**
     * The scope is not read; long text is cut to a single line with an ellipsis, and the 24 dp end
     * padding leaves more space after the text than the 8 dp before it.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, text: String) = Text(
        text = text,
        modifier = Modifier
            .padding(start = 8.dp, end = 24.dp)
            .applyIfWithDefaults(),
        color = color,
        style = HvvTheme.LocalTypography.current.button,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
