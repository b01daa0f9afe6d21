/*
 * Draws a theme-coloured divider as the bottom item of a lazy list. It spans the list's full
 * width, is 2 dp thick and has 14 dp of space above and below.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.AppTheme

internal object SearchBottomDividerItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val colors = AppTheme.colors
        val dividerColor = colors.divider

        Divider(
            modifier =
                with(scope) {
                    // fillParentMaxWidth exists only on LazyItemScope, hence with(scope); the
                    // width comes from the parent list.
                    Modifier.fillParentMaxWidth()
                }
                    .padding(vertical = 14.dp),
            color = dividerColor,
            thickness = 2.dp,
            startIndent = 0.dp,
        )
    }
}
