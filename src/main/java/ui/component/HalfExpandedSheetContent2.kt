/*
 * Wraps composable content in a Box whose semantics mark it disabled for accessibility services
 * without merging the descendants' semantics; the content receives a plain Modifier.
 */
package ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics

class HalfExpandedSheetContent2(private val content: @Composable (Modifier) -> Unit) {

    @Composable
    fun Content() {
        Box(modifier = Modifier
            .semantics(mergeDescendants = false) {
                disabled()
            }) { content(Modifier) }
    }
}
