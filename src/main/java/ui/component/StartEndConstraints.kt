/*
 * Constraint block that stretches a child's width from startRef's start edge to endRef's start
 * edge and places its top 8 dp below startRef's bottom.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class StartEndConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        val constraintLayoutBaseScope: ConstrainScope = constrainScope
        val dimension: Dimension = Dimension.fillToConstraints
        constraintLayoutBaseScope.width = dimension
        // No margins are set, so with fillToConstraints the width is exactly the distance between
        // the two start edges.
        constraintLayoutBaseScope.linkTo(start = startRef.start, end = endRef.start)
        constraintLayoutBaseScope.top.linkTo(
            startRef.bottom,
            margin = 8.dp
        )
    }
}
