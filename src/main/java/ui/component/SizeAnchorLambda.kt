/*
 * Builds a constraint block that fixes an element at 10dp by 10dp and centres it on two
 * references.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** 10dp square, centred vertically on the reference and horizontally on the anchor. */
class SizeAnchorLambda(
    private val other: ConstrainedLayoutReference,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            width = Dimension.value(10.dp)
            height = Dimension.value(10.dp)

            // Linking top and bottom to the other element's edges centres it vertically on that
            // element.
            linkTo(top = other.top, bottom = other.bottom)
            // Linking start and end to the same anchor centres it on that line, so it extends 5dp
            // to each side.
            linkTo(start = endAnchor, end = endAnchor)
        }
    }
}
