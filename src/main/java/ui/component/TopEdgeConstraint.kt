package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Stretches the layout between the parent's start and end, aligned to the parent's top.
 */
object TopEdgeConstraint : (ConstrainScope) -> Unit {
    /**
     * Width fills the space between parent start and end instead of wrapping content.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.fillToConstraints
            linkTo(start = parent.start, end = parent.end)
            top.linkTo(parent.top)
        }
    }
}
