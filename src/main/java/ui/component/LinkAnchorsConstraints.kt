/*
 * Centers a composable where a vertical and a horizontal anchor cross, linking both horizontal
 * sides to one anchor and top and bottom to the other.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class LinkAnchorsConstraints(
    val verticalAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val horizontalAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.linkTo(verticalAnchor, verticalAnchor)
        p1.linkTo(
            top = horizontalAnchor,
            bottom = horizontalAnchor,
        )
    }
}
