/*
 * Constraint block for a reminder box: the box sits 8.dp below the reference and spans from
 * startAnchor plus 8.dp to the parent end, with fillToConstraints making its width exactly that
 * span.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ReminderBoxConstraints(
        val reference: ConstrainedLayoutReference,
        val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(reference.bottom, margin = 8.dp)
        scope.linkTo(start = startAnchor, end = scope.parent.end, startMargin = 8.dp)
    }
}
