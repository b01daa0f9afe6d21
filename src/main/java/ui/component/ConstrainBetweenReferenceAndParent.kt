/*
 * Constraint block placing an element in the horizontal gap between a reference's end and the
 * parent's end, 8 dp from each side.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBetweenReferenceAndParent(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * With fillToConstraints, the width is the gap minus both margins.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.linkTo(
            start = reference.end,
            end = scope.parent.end,
            startMargin = 8.dp,
            endMargin = 8.dp,
            bias = 0f
        )
        // Linking both top and bottom to the reference centers the element on the reference's
        // height.
        scope.linkTo(
            top = reference.top,
            bottom = reference.bottom
        )
    }
}
