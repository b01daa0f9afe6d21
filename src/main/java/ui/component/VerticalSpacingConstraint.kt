/*
 * Constraint block that places a 4 by 4dp element in the vertical gap between startRef's bottom
 * and endRef's top. It is centred horizontally on anchor, and its position within the gap follows
 * the float in linkTo.
 */
package ui.component

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class VerticalSpacingConstraint(
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
    val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val linkTo: State<Float>
) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.width = Dimension.value(4.dp)
        it.height = Dimension.value(4.dp)
        // Bias 0 places the element at startRef's bottom, 1 at endRef's top, and 0.5 midway
        // between them.
        it.linkTo(startRef.bottom, endRef.top, bias = linkTo.value.toFloat())
        it.linkTo(anchor, anchor)
    }
}
