package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Factory for a constraint block that anchors an element between a start
 * [ConstraintLayoutBaseScope.VerticalAnchor] and the parent's end edge.
 *
 * The width fills the space between these constraints.
 *
 * @param anchor The vertical anchor used as the start boundary. The element spans
 *   from [anchor] to the parent's end edge.
 */
internal class ConstrainToAnchorEnd(private val anchor: ConstraintLayoutBaseScope.VerticalAnchor) :
    (ConstrainScope) -> Unit {
    /**
     * The width must be fillToConstraints for the element to stretch between the anchor and the
     * parent end; otherwise it keeps its own width and is centred in that span.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.linkTo(
            start = anchor,
            end = scope.parent.end,
            startMargin = 13.dp,
            endMargin = 8.dp,
        )
        // Sits 8.dp below the parent's top, independent of the horizontal link.
        scope.top.linkTo(scope.parent.top, margin = 8.dp)
    }
}
