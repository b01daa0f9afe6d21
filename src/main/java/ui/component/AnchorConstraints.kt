/*
 * Supplies a constraint block for one ConstraintLayout child, with a signature that fits wherever
 * a ConstrainScope block is expected. The child's width stretches from a vertical anchor to the
 * start edge of startRef, and its top sits below bottomRef.
 */
package ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class AnchorConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        val constraintLayoutBaseScope: ConstrainScope = constrainScope
        val dimension: Dimension = Dimension.fillToConstraints
        // With fillToConstraints, the width is the span between the two horizontal links set next,
        // minus the 13 dp start margin.
        constraintLayoutBaseScope.width = dimension
        val constraintLayoutBaseScope2: ConstraintLayoutBaseScope.VerticalAnchor = anchor
        val reference: ConstrainedLayoutReference = startRef
        val marginDp: Dp = 13.dp
        constraintLayoutBaseScope.linkTo(
            start = constraintLayoutBaseScope2,
            end = reference.start,
            startMargin = marginDp
        )
        // Only the top is linked, at 8 dp below bottomRef's bottom edge, so the height is left as
        // the scope sets it.
        constraintLayoutBaseScope.top.linkTo(
            bottomRef.bottom,
            margin = 8.dp
        )
    }
}
