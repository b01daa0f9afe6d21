/*
 * Returns a constraint block that centres an element vertically between anchorReference's top and
 * bottom, with no margins, and pins its end to startReference's start.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndToStartConstraint(
    val anchorReference: ConstrainedLayoutReference,
    val startReference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(anchorReference.top, anchorReference.bottom)
        constrainAs.end.linkTo(startReference.start)
    }
}
