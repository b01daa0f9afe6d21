/*
 * Constraint block that gives an element a fixed width and stretches its height to fill the
 * vertical gap between two referenced elements. Horizontally it sits between the parent's start
 * and a given anchor.
 */
package ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBetweenAnchors(
    private val width: Dp,
    private val previousReference: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val nextReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The height becomes the space from previousReference's bottom to nextReference's top,
        // less the 2 dp margin at each end.
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.value(dp = width)
        // Because the width is fixed, the start and end links center the element between the
        // parent's start and startAnchor.
        scope.linkTo(
            start = scope.parent.start, top = previousReference.bottom,
            end = startAnchor, bottom = nextReference.top, topMargin = 2.dp,
            bottomMargin = 2.dp,
        )
    }
}
