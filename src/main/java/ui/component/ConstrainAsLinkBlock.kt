/*
 * Supplies the constraints for a ConstraintLayout element: a 4dp square placed 2dp below the
 * bottom of `last` and centered on the vertical anchor `center`.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainAsLinkBlock(
    val last: ConstrainedLayoutReference,
    val center: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            width = Dimension.value(4.dp)
            height = Dimension.value(4.dp)
            top.linkTo(anchor = last.bottom, margin = 2.dp)
            // Passing the same anchor as both start and end centers the element on that one
            // vertical line.
            linkTo(center, center)
        }
    }
}
