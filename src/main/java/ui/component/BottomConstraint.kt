/*
 * Constrains an element to the parent's full width and fills the vertical space between a
 * reference element's bottom and the parent's bottom.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BottomConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrains: ConstrainScope) {
        constrains.width = Dimension.matchParent
        constrains.height = Dimension.fillToConstraints
        constrains.linkTo(reference.bottom, constrains.parent.bottom, 0.dp)
    }
}
