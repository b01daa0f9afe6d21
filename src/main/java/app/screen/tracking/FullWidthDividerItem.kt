/*
 * Draws a divider row for a lazy list in the theme's divider colour. It is as wide as the list,
 * less 8 dp on each side, with 32 dp of space above it and 10 dp below.
 */
package app.screen.tracking

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

object FullWidthDividerItem {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        val color = HvvTheme.colors.divider
        with(lazyItemScope) {
            // The 32 dp top gap is the largest of the divider rows here, which marks a break
            // between sections rather than between single rows.
            Divider(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(
                        start = 8.dp,
                        top = 32.dp,
                        end = 8.dp,
                        bottom = 10.dp,
                    ),
                color = color,
            )
        }
    }
}
