/*
 * Constraint block that fills the width between a vertical anchor and the parent's end, with its
 * top below a reference or at the parent's top.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowAnchor(
    val reference: ConstrainedLayoutReference,
    val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val linkToReferenceBottom: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.width = Dimension.fillToConstraints
        constrain.linkTo(anchor, constrain.parent.end)
        // A false flag makes takeIf return null, so the top falls back to the parent top.
        constrain.top.linkTo(reference.takeIf { linkToReferenceBottom }?.bottom ?: constrain.parent.top)
    }
}
