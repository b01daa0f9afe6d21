/*
 * Shows a place skeleton placeholder as one lazy-list item, stretched to the list's full width.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.PlaceSkeleton

internal object SearchItemsBlock {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        PlaceSkeleton(
            modifier =
                with(scope) {
                    // The full parent width is taken first and the 24 dp side inset is then
                    // applied inside it.
                    Modifier.fillParentMaxWidth()
                }
                    .padding(horizontal = 24.dp),
        )
    }
}
