/*
 * Constraint block that sizes an element as a square whose side is read from a Dp state, centres
 * it vertically between the top of one reference and the bottom of another, and centres it
 * horizontally on a vertical anchor.
 */
package ui.component

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

class ConstrainToStateSize(
    private val sizeState: State<Dp>,
    private val topReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference,
    private val anchor: VerticalAnchor
): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.value(sizeState.value)
        scope.height = Dimension.value(sizeState.value)
        scope.linkTo(topReference.top, bottomReference.bottom)
        // Centre horizontally on the guideline
        scope.linkTo(anchor, anchor)
    }
}
