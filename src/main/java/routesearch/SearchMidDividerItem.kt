/*
 * Draws a theme-coloured divider between sections of a lazy list. It is 2 dp thick, spans the
 * list's full width and has 14 dp of vertical space on each side.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.AppTheme

internal object SearchMidDividerItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val colors = AppTheme.colors
        val dividerColor = colors.divider

        Divider(
            modifier =
                with(scope) {
                    // fillParentMaxWidth is reachable only through the item scope, which is why it
                    // is wrapped in with(scope).
                    Modifier.fillParentMaxWidth()
                }
                    .padding(vertical = 14.dp),
            color = dividerColor,
            thickness = 2.dp,
            startIndent = 0.dp,
        )
    }
}
