/*
 * Constraint block that fills the parent horizontally and fills the space from the parent's top
 * down to the given reference's top.
 */
package app.route.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillParentConstraint2(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Both dimensions use fillToConstraints, so the size comes from the links below and
            // not from the content.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
            linkTo(
                start = parent.start,
                end = parent.end,
            )
            linkTo(
                top = parent.top,
                bottom = reference.top,
            )
        }
    }
}
