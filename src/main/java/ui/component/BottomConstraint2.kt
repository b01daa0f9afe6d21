/*
 * Places a composable 6 dp below a reference, with start and end linked to the reference's, so
 * fillToConstraints makes it exactly as wide as the reference. Pass it to constrainAs.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BottomConstraint2(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(reference.bottom, margin = 6.dp)
        scope.linkTo(reference.start, reference.end)
    }
}
