/*
 * Returns a ConstraintLayout constraint block that spans an element horizontally from a vertical
 * anchor to the parent's end, and vertically from a reference element's bottom down to the
 * parent's bottom.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class AnchorStartConstraint(
    val reference: ConstrainedLayoutReference,
    val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.fillToConstraints
        // Because width is fillToConstraints, the element stretches from 13dp past the anchor to
        // 8dp before the parent end.
        constrainAs.linkTo(anchor, constrainAs.parent.end, 13.dp, 8.dp)
        val pb = constrainAs.parent.bottom
        val dp = 8.dp
        constrainAs.linkTo(reference.bottom, pb, dp, dp)
    }
}
