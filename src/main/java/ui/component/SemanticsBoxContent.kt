/*
 * Places the given content inside a Box whose modifier adds an empty semantics block, and passes
 * the content a bare Modifier instead of the Box's own.
 */
package ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

class SemanticsBoxContent(
   private val content: @Composable (Modifier) -> Unit
) : @Composable () -> Unit {
   @Composable
   override fun invoke() {
        Box(modifier = Modifier.semantics {  }) {
            content(Modifier)
        }
    }
}
