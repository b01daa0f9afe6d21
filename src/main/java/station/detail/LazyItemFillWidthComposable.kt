/*
 * Placeholder content for lazy list items, called with an item scope and an index.
 */
package station.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.component.DepartureStationSkeleton

/** Shows a [DepartureStationSkeleton] that fills the parent's width. */
object LazyItemFillWidthComposable {
    /**
     * The index is ignored, so every index draws the same skeleton.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        DepartureStationSkeleton(Modifier.fillParentMaxWidth())
    }
}
