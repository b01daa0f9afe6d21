/*
 * Packs a full set of text styling arguments into a composable lambda. When invoked, the lambda
 * forwards each argument unchanged to AutoResizeText, so the styled text can be passed around as a
 * () -> Unit slot.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Nullable font fields pass through as null, and any defaulting is left to AutoResizeText.
 */
class StyledTextContent(
    private val modifier: Modifier,
    private val text: String,
    private val color: Color,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: TextUnit,
    private val decoration: TextDecoration?,
    private val overflow: TextOverflow,
    private val style: TextStyle,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each invocation uses the values captured at construction, so changing them needs a new
        // instance.
        AutoResizeText(
            modifier = modifier,
            text = text,
            color = color,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            decoration = decoration,
            overflow = overflow,
            style = style,
        )
    }
}
