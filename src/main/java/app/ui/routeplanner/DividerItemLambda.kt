package app.ui.routeplanner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

/**
 * Full-width divider drawn as its own lazy item, with 14dp above and below, in the theme's divider
 * colour.
 */
internal val DividerItemLambda: @Composable LazyItemScope.() -> Unit = {
    val colors = HvvTheme.colors
    Divider(
        modifier = Modifier.fillParentMaxWidth().padding(vertical = 14.dp),
        color = colors.divider,
        thickness = 2.dp,
    )
}
