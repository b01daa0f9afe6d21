/*
 * Renders a lazy-list divider inset by 24dp on every side, as a LazyItemScope extension so it can
 * be placed as a list item.
 */
package app.route.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object RouteDetailDividerItem {
    @Composable
    fun LazyItemScope.Item() {
        Divider(modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp))
    }
}
