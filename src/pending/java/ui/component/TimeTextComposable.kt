/*
 * Renders a time string in the headline3 style with inline content from
 * StationRealtimeInlineContent, using one color for both the text and that inline content.
 */
package ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.route.compose.HvvTheme

class TimeTextComposable(
    private val color: Color,
) : @Composable (AnnotatedString) -> Unit {
    @Composable
    override fun invoke(targetTimeText: AnnotatedString) {
        // Text resolves the inline-content annotations inside targetTimeText against the keys of
        // this map.
        val inlineContentMap =
            StationRealtimeInlineContent.realtimeInlineContentMap(color, 3)

        Text(
            text = targetTimeText,
            style = HvvTheme.typographies.headline3,
            inlineContent = inlineContentMap,
            color = color,
        )
    }
}
