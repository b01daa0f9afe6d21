/*
 * Constraint block for a ConstraintLayout that places an element against the parent's start edge
 * and lines it up vertically with the reference captured at construction.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartLambda2(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // start -> parent.start
        scope.start.linkTo(scope.parent.start)
        // vertically centered between the reference's top and bottom:
        scope.linkTo(
            top = reference.top,
            bottom = reference.bottom
        )
    }
}
