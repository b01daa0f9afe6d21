/*
 * Renders a full-width lazy-list row for the share-connection route action and passes its
 * selection to the supplied callback.
 */
package app.route.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.FilterState
import ui.component.RouteAction

internal class ShareConnectionItem(private val onShareClick: (FilterState) -> Unit) {
    @Composable
    fun LazyItemScope.Item() {
        // The paddings stack: 32dp on each side, then 32dp above and 8dp below, so this row sits
        // further from the item before it than the 8dp calendar row.
        RouteAction(
            type = FilterState.SHARE_CONNECTION,
            modifier = Modifier
                .fillParentMaxWidth(1.0f)
                .padding(horizontal = 32.dp)
                .padding(top = 32.dp, bottom = 8.dp),
            onSelect = onShareClick
        )
    }
}
