/*
 * Builds a constraint block that makes a composable fill the space between anchors. Its start is
 * linked to the reference's end with a 56.dp margin, its top to the parent's top, its end to the
 * parent's end with an 8.dp margin, and its bottom to the given anchor.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstraintFillLambda(val reference: ConstrainedLayoutReference, val anchor: ConstraintLayoutBaseScope.HorizontalAnchor) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        val bottomAnchor = reference.end
        val parentRef = scope.parent
        val parentBottom = parentRef.end
        val parent = scope.parent.top
        val startMargin = 56.dp
        val endMargin = 8.dp
        // Arguments are positional start, top, end, bottom, so the local names do not match the
        // sides they are linked to.
        scope.linkTo(bottomAnchor, parent, parentBottom, anchor, startMargin = startMargin, endMargin = endMargin)
    }
}
