/*
 * Draws a full-width divider in the theme's divider colour, 2 dp thick with 14 dp of space above
 * and below, as one lazy-list item.
 */
package smex

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

object DividerItemLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        val dividerColor = HvvTheme.colors
            .divider
        Divider(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(vertical = 14.dp),
            color = dividerColor,
            thickness = 2.dp,
        )
    }
}
