/*
 * Constraint block stretching an element from a given vertical anchor to the parent's end, with
 * its top 3 dp below a reference's top.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainAnchorToParentEnd(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // fillToConstraints makes the width span the linked anchors.
        scope.width = Dimension.fillToConstraints
        scope.linkTo(anchor, scope.parent.end)
        scope.top.linkTo(reference.top, 3.dp)
    }
}
