/*
 * Provides a ConstraintLayout constraint block that centers a composable horizontally on one
 * reference. It also places the composable vertically between the top and bottom of another
 * reference.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CenterHorizontalLinkConstraint(val centerReference: ConstrainedLayoutReference, val linkReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            centerHorizontallyTo(other = centerReference)
            // With no bias given, the composable is centered between the two edges.
            linkTo(top = linkReference.top, bottom = linkReference.bottom)
        }
    }
}
