/*
 * Constraint block that stretches a composable across its parent's full width and puts its top at
 * the given reference's bottom.
 */
package app.route.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAboveReference(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The width is set inside the run block that computes the start anchor, so it is already
        // applied when linkTo runs.
        scope.linkTo(
            start = scope.run { width = Dimension.fillToConstraints; this.parent.start },
            end = scope.parent.end,
        )
        scope.top.linkTo(
            anchor = reference.bottom,
        )
    }
}
