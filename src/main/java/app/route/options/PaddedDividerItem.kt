/*
 * Draws the theme divider colour in its disabled form as a lazy-list item, inset 16 dp on each
 * side with another 16 dp of space above it.
 */
package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.AppTheme
import colors.ColorResolver.disabled

internal val PaddedDividerItem: @Composable LazyItemScope.() -> Unit = {
    val colors = AppTheme.colors
    Divider(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        color = disabled(colors.divider)
    )
}
