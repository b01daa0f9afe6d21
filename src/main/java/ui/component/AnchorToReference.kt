/*
 * Constraint block aligning a composable's top to the given reference's top, pushed down by margin
 * (a Float converted to dp), with its start pinned to the parent's.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AnchorToReference(
    private val topReference: ConstrainedLayoutReference,
    private val margin: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(topReference.top, margin = margin.dp)
        scope.start.linkTo(scope.parent.start)
    }
}
