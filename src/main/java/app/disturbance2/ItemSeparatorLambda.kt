/*
 * Draws a LineSkeleton filling the parent's width as a lazy-list item placeholder; the index is
 * ignored.
 */
package app.disturbance2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.component.LineSkeleton

object ItemSeparatorLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        LineSkeleton(with(scope) { Modifier.fillParentMaxWidth() })
    }
}
