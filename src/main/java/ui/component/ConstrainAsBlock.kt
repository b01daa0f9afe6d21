/*
 * Constraint block that stretches a composable from the given vertical anchor to the parent's end,
 * with its top placed 4 dp from the top of the reference element.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class ConstrainAsBlock(
    private val topReference: ConstrainedLayoutReference,
    private val startAnchor: VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // The run block sets the width to fillToConstraints before returning the top anchor, so
        // the width spans the start and end links made below.
        scope.run { width = Dimension.fillToConstraints; this.top }.linkTo(
            topReference.top,
            margin = 4.dp,
        )
        scope.linkTo(startAnchor, scope.parent.end)
    }
}
