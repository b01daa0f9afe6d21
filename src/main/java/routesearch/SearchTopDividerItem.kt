/*
 * Draws the top divider of a lazy list in the theme's divider colour. It is 2 dp thick, spans the
 * full list width and is padded 14 dp above and below.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.AppTheme

internal object SearchTopDividerItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val colors = AppTheme.colors
        val dividerColor = colors.divider

        Divider(
            modifier =
                with(scope) {
                    // The item scope supplies fillParentMaxWidth, so the divider matches the
                    // list's width rather than the item's.
                    Modifier.fillParentMaxWidth()
                }
                    .padding(vertical = 14.dp),
            color = dividerColor,
            thickness = 2.dp,
            startIndent = 0.dp,
        )
    }
}
