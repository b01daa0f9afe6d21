/*
 * Draws a PlaceSkeleton at the parent's full width for a lazy list item, ignoring the index so
 * every item looks the same.
 */
package favorites.setplace

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import ui.component.PlaceSkeleton

object PlaceItemsLambda : (LazyItemScope, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int) {
        PlaceSkeleton(with(scope) { Modifier.fillParentMaxWidth() })
    }
}
