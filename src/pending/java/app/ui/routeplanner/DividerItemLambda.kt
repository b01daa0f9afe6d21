package app.ui.routeplanner

import aj.e0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

/**
 * Full-width divider drawn as its own lazy item, with 14dp above and below; the theme divider
 * colour is passed through e0_2.s before use.
 */
internal val DividerItemLambda: @Composable LazyItemScope.() -> Unit = {
    val colors = HvvTheme.colors
    Divider(
        modifier = Modifier.fillParentMaxWidth().padding(vertical = 14.dp),
        color = e0_2.s(colors.divider),
        thickness = 2.dp,
    )
}
