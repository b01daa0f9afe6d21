/*
 * Finds a font size by measuring the text repeatedly with a TextMeasurer inside
 * BoxWithConstraints, without drawing it, and then draws it once at the size found. The style's
 * own size is the upper bound, and 14 sp stands in when the style leaves it unspecified.
 */
package ui.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * One line of text whose font shrinks, from the style's size, in steps of a tenth until the text
 * fits the space the layout gives it.
 */
@Composable
fun AutoResizeText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle = LocalTextStyle.current,
) {
    BoxWithConstraints(modifier) {
        val measurer = rememberTextMeasurer()
        val base = style.merge(fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing, textDecoration = decoration)
        var fontSize = if (base.fontSize.isSpecified) base.fontSize else 14.sp
        // Only the width is bounded for measuring. With one line the text cannot wrap, so too wide
        // shows up as visual overflow, and the height is checked by hand against the box below.
        val bounds = Constraints(maxWidth = constraints.maxWidth)
        // Each pass multiplies the size by 0.9, so 20 sp goes to 18, then 16.2, then 14.58, and so
        // on. The loop stops once the size is at or below 1 sp, and that last size is used even if
        // the text still overflows.
        while (fontSize.value > 1f) {
            val layout = measurer.measure(text, base.copy(fontSize = fontSize), maxLines = 1, constraints = bounds)
            if (!layout.hasVisualOverflow && layout.size.height <= constraints.maxHeight) break
            fontSize *= 0.9f
        }
        Text(text, color = color, fontSize = fontSize, textAlign = textAlign, maxLines = 1, style = base)
    }
}
