/*
 * Draws a single full-width place skeleton with 24 dp side padding as a placeholder row; the index
 * argument is not used.
 */
package smex

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.PlaceSkeleton

object SearchResultsItemsLambda {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        PlaceSkeleton(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(horizontal = 24.dp),
        )
    }
}
