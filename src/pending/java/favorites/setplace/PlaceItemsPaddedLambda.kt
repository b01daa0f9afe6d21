/*
 * Draws a PlaceSkeleton for a lazy list item and ignores the index. The 24 dp horizontal padding
 * comes after fillParentMaxWidth, so it insets the skeleton within the parent's full width.
 */
package favorites.setplace

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.PlaceSkeleton

object PlaceItemsPaddedLambda : (LazyItemScope, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int) {
        PlaceSkeleton(
            with(scope) { Modifier.fillParentMaxWidth() }.padding(horizontal = 24.dp)
        )
    }
}
