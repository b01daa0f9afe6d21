/*
 * Constraint block that stretches a layout element across the parent's full width and places its
 * top edge against a given reference's bottom edge.
 */
package app.route.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BottomToTopConstraint(
    private val reference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // The width is set to fillToConstraints inside the run block while the start anchor
        // argument is being computed, so it is in place before linkTo runs.
        scope.linkTo(scope.run { width = Dimension.fillToConstraints; this.parent.start }, scope.parent.end)
        scope.top.linkTo(reference.bottom)
    }
}
