/*
 * Makes an element fill the width from a given start anchor to the parent's end, with its top 3 dp
 * below a text reference's top.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class FillToConstraintsLinker(
    private val textReference: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // fillToConstraints lets the width stretch across the two horizontal anchors linked
            // next.
            width = Dimension.fillToConstraints
            linkTo(start = startAnchor, end = parent.end)
            top.linkTo(textReference.top, 3.dp)
        }
    }
}
