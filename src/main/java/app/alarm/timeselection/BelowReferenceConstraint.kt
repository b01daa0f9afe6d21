/*
 * Reusable constrain block that places an element 24dp below a given anchor reference, inside the
 * parent horizontally.
 */
package app.alarm.timeselection

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowReferenceConstraint(
    val anchorReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // Fill-to-constraints width means the 16dp parent links below decide the element's actual
        // width.
        constrainAs.run { width = Dimension.fillToConstraints; this.top }.linkTo(anchorReference.bottom, 24.dp)
        constrainAs.linkTo(constrainAs.parent.start, constrainAs.parent.end, 16.dp, 16.dp)
    }
}
