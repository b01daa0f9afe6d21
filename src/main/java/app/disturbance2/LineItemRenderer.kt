package app.disturbance2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.parcel.Line
import ui.component.LineItem

/**
 * sourceType selects both the expected item type and the layout: 0 casts items to Line. The
 * purchased-ticket kinds (1 and 2) are created nowhere and are gone from it.
 */
class LineItemRenderer(
    val items: List<Any>,
    val sourceType: Int,
    val callback: (Line) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A mismatched sourceType and item list fails at the cast when that row is composed.
        when (sourceType) {
            0 -> {
                val line = items[index] as Line

                LineItem(with(scope) { Modifier.fillParentMaxWidth() }, line, callback)
            }
        }
    }
}
