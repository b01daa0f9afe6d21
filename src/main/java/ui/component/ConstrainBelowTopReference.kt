/*
 * Constraint block for Compose ConstraintLayout: puts an element's top 4dp below another
 * reference's top and stretches it from a vertical anchor to the parent's end.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowTopReference(
    private val topReference: ConstrainedLayoutReference,
    private val anchor: VerticalAnchor
): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Width then spans exactly the distance set by the horizontal links below.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(topReference.top, margin = 4.dp)
        scope.linkTo(anchor, scope.parent.end)
    }
}
