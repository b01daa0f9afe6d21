package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

class ConstrainFillBetween(
    private val topReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference,
    private val anchor: VerticalAnchor
): (ConstrainScope) -> Unit {

    /**
     * Draws a 1dp-wide vertical line from the top reference's bottom to the bottom reference's
     * top.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.value(1.dp)
        scope.height = Dimension.fillToConstraints
        // Horizontally linked from the anchor to the same anchor, so the 1dp line sits on that
        // anchor.
        scope.linkTo(anchor, topReference.bottom, anchor, bottomReference.top)
    }
}
