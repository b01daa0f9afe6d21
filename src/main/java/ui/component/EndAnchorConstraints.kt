/*
 * Places an item at the parent's top and horizontally between the given vertical anchor and the
 * parent's end, at its preferred wrapped width.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class EndAnchorConstraints(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.linkTo(
            start = anchor,
            end = scope.parent.end,
            bias = 0.0f
        )
        scope.width = Dimension.preferredWrapContent
    }
}
