/*
 * A reusable constrainAs block that gives an element a fixed square size and pins it to one
 * horizontal and one vertical anchor.
 */
package ui.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1

class SquareAnchorConstraint(
    private val size: Dp,
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    /**
     * Width and height both take size, so 24.dp yields 24 by 24. The top links to anchor and the
     * start links to endAnchor.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            height = Dimension.value(size)
            width = Dimension.value(size)
            top.linkTo(anchor)
            start.linkTo(endAnchor)
        }
    }
}
