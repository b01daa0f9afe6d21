/*
 * Draws a 2 dp list divider in the theme's divider color with 14 dp of space above and below.
 * fillParentMaxWidth needs the LazyItemScope receiver, so Content can only be called inside a lazy
 * list item.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

internal object DividerItemLambda {
    @Composable
    fun LazyItemScope.Content() {
        val appColors = HvvTheme.colors
        Divider(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(horizontal = 0.dp, vertical = 14.dp),
            color = appColors.divider,
            thickness = 2.dp,
            startIndent = 0.dp
        )
    }
}
