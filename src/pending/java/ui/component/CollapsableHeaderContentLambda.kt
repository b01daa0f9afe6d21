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
        // Semantics are cleared and the header marked invisible to the user (as the scaffold's
        // other header slot), so accessibility services do not read the header content's nodes.
        scope.content(Modifier.clearAndSetSemantics(ModifierSemanticsLambda.invisibleSemanticsA))
    }
}
