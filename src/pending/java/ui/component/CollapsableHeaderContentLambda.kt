package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

/**
 * Content of the collapsable header, rendered with its semantics cleared
 */
class CollapsableHeaderContentLambda(
    private val content: @Composable CollapsableHeaderScope.(modifier: Modifier) -> Unit,
    private val scope: CollapsableHeaderScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Semantics are cleared and replaced by hiddenSemantics, so accessibility services do not
        // read the header content's own nodes.
        scope.content(Modifier.clearAndSetSemantics(hiddenSemantics))
    }
}
