/*
 * Draws one placeholder schedule row in a lazy list.
 */
package app.route.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.ScheduleSkeleton

/**
 * The index is ignored, so every placeholder looks the same, and the item scope supplies
 * fillParentMaxWidth.
 */
object RouteResultItemsLambda : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        ScheduleSkeleton(
            modifier = with(scope) { Modifier.fillParentMaxWidth() }
                .padding(horizontal = 16.dp, vertical = 6.dp)
        )
    }
}
