/*
 * Constraint block that stretches a composable across the parent's full width and pins its bottom
 * edge to the parent's bottom, leaving the top unconstrained.
 */
package app.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainBottomToParentLambda : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constraint: ConstrainScope) {

        // Without fillToConstraints the width would wrap its content instead of spanning between
        // the start and end links.
        val width = Dimension.fillToConstraints
        constraint.width = width

        val bottom = constraint.bottom
        val parent = constraint.parent
        val parentBottom = parent.bottom
        bottom.linkTo(parentBottom)

        val start = parent.start
        val end = parent.end
        constraint.linkTo(start, end)
    }
}
