/*
 * Provides a LazyItemScope extension that renders one LineSkeleton; the receiver is required
 * because fillParentMaxWidth exists only inside that scope.
 */
package analytics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.component.LineSkeleton

internal object LazyItemComposable {

    // Placeholder row that fills the list's width
    @Composable
    fun LazyItemScope.invoke() {
        LineSkeleton(modifier = Modifier.fillParentMaxWidth())
    }
}
