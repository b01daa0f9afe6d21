/*
 * Draws a divider row in the theme's divider colour. It is as wide as the list, less 8 dp on each
 * side, with an even 10 dp of space above and below.
 */
package app.screen.tracking

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

object PaddedDividerItem {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        val color = HvvTheme.colors.divider
        with(lazyItemScope) {
            // The equal 10 dp top and bottom padding spaces the rows on both sides evenly. By
            // contrast, the inset divider has none below and the full-width divider has 32 dp
            // above.
            Divider(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(
                        start = 8.dp,
                        top = 10.dp,
                        end = 8.dp,
                        bottom = 10.dp,
                    ),
                color = color,
            )
        }
    }
}
