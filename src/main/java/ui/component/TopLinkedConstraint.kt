/*
 * Aligns a composable's top with the reference's top, offset by the margin, and pins its start to
 * the parent's start. Use it as a constrainAs block.
 */
package ui.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopLinkedConstraint(
    private val reference: ConstrainedLayoutReference,
    private val margin: Dp,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.top, margin)
        scope.start.linkTo(scope.parent.start)
    }
}
