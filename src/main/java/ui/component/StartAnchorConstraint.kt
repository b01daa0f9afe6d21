/*
 * Pins an element to the parent's top and gives it its preferred wrapped width between the
 * parent's start and a given vertical anchor.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class StartAnchorConstraint(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.width = Dimension.preferredWrapContent

        constraints.top.linkTo(constraints.parent.top, 0.dp)

        // Linking start to the parent's start and end to the anchor centers the element in that
        // span by default.
        constraints.linkTo(constraints.parent.start, anchor)
    }
}
