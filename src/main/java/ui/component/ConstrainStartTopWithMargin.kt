/*
 * Constraint block that stretches an element across the space from the parent's start to the
 * referenced element's start, inset 8 dp on each side. Its top is pinned 8 dp below the parent's
 * top.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartTopWithMargin(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // fillToConstraints lets the start and end links below set the width, so a wider reference
        // leaves less room.
        scope.width = Dimension.fillToConstraints
        val fillWidthStart = scope.parent.start
        val anchor: ConstrainedLayoutReference = reference
        val anchor2: ConstraintLayoutBaseScope.VerticalAnchor = anchor.start

        scope.linkTo(
            start = fillWidthStart,
            end = anchor2,
            startMargin = 8.dp,
            endMargin = 8.dp,
        )

        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = 8.dp,
        )
    }
}
