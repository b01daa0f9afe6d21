package ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.route.compose.AppTheme

/** A section's headline in the theme's overline style, by default in the secondary text colour. */
@Composable
fun headline(modifier: Modifier = Modifier, text: String, color: Color = AppTheme.colors.secondaryText) {
    Text(text, modifier, color, style = AppTheme.typographies.overline1)
}
