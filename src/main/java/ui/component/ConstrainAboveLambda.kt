/*
 * Builds a constraint block for a fixed 2 dp wide line that stretches vertically down to the top
 * of a target element.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * With attachToAnchor false the line starts at the parent top; with true it starts under
 * anchorRef's bottom. Horizontally it spans from the parent start to the given anchor.
 */
private fun ConstrainAboveLambda(
    anchorRef: ConstrainedLayoutReference,
    targetRef: ConstrainedLayoutReference,
    previousToVertical: ConstraintLayoutBaseScope.VerticalAnchor,
    attachToAnchor: Boolean
): ConstrainScope.() -> Unit = {
    width = Dimension.value(2.dp)
    height = Dimension.fillToConstraints
    linkTo(
        start = parent.start,
        top = if (!attachToAnchor) parent.top else anchorRef.bottom,
        end = previousToVertical,
        bottom = targetRef.top
    )
}
