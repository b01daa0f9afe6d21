/*
 * Builds a constraint block that places a composable 16.dp below the reference. Its width fills
 * the span between the reference's start and end.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintLinkLambda(val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Sets the fill width first and yields the scope's top anchor for the link below.
        val constraintReference = scope.run { width = Dimension.fillToConstraints; this.top }
        val bottom = reference.bottom
        constraintReference.linkTo(bottom, 16.dp)
        scope.linkTo(reference.start, reference.end)
    }
}
