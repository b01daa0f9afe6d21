/*
 * Places a 4 dp square 2 dp below a reference element, centered horizontally on a vertical anchor
 * line.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class VerticalLinkConstraint(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with (constraints) {
            width = Dimension.value(4.dp)
            height = Dimension.value(4.dp)
            top.linkTo(reference.bottom, 2.dp)
            // Linking both start and end to the same anchor centers the square on that line rather
            // than placing it beside it.
            linkTo(anchor, anchor, 0.dp)
        }
    }
}
