/*
 * Constraint block that makes an element fill the space between the parent's sides, and from the
 * parent's top down to a reference's bottom.
 */
package app.route.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillParentConstraint(
    private val reference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Both dimensions use fillToConstraints, so the element's size comes entirely from the two
        // linkTo calls below, not from its content.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
        scope.linkTo(scope.parent.start, scope.parent.end)
        scope.linkTo(scope.parent.top, this.reference.bottom)
    }
}
