package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

// Divider item for the search result list.
internal val SearchDividerItem: @Composable LazyItemScope.() -> Unit = {
    val colors = HvvTheme.colors
    val dividerColor = colors.divider

    Divider(
        modifier = Modifier.fillParentMaxWidth()
            .padding(vertical = 14.dp),
        color = dividerColor,
        thickness = 2.dp
    )
}
