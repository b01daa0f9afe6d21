/*
 * Constraint block, passed wherever a (ConstrainScope) -> Unit is expected, that gives an element
 * the parent's full width.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainTopLambda2(
    val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.matchParent
        scope.height = Dimension.fillToConstraints

        // Top anchor first, bottom second; fillToConstraints makes the height equal the gap from
        // parent top to the reference's top.
        scope.linkTo(scope.parent.top, reference.top)
    }
}
