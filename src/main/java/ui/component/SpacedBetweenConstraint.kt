/*
 * Gives an element a fixed width and a height that fills the gap between two references. Its top
 * follows bottomReference's bottom and its bottom follows topReference's top. Horizontally it sits
 * between the parent start and the given end anchor.
 */
package ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * constraint used to space elements vertically between other elements
 */
class SpacedBetweenConstraint(
    private val width: Dp,
    private val bottomReference: ConstrainedLayoutReference,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val topReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Height becomes whatever remains between the links minus both 2.dp margins, e.g. a 100.dp
        // gap gives 96.dp.
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.value(width)
        scope.linkTo(
            start = scope.parent.start,
            top = bottomReference.bottom,
            end = endAnchor,
            bottom = topReference.top,
            topMargin = 2.dp,
            bottomMargin = 2.dp
        )
    }
}
