/*
 * Draws the given text underlined, in the theme's button typography.
 */
package app.locality.attention

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import app.route.compose.HvvTheme

@Composable
fun RowScope.UnderlinedTextContent(text: String) {
    // Because the receiver is RowScope, this can only be called inside a Row's content.
    Text(
        text = text,
        style = HvvTheme.typographies.button,
        textDecoration = TextDecoration.Underline
    )
}
