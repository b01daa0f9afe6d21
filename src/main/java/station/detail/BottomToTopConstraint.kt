/*
 * Constraint block that puts a composable 10dp above a reference's top edge, filling the parent's
 * width less a 24dp inset on each side.
 */
package station.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomToTopConstraint(
    private val topReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // fillToConstraints leaves the width to the start and end links below, so it equals the
        // parent width minus 48dp.
        scope.width = Dimension.fillToConstraints
        scope.bottom.linkTo(
            topReference.top,
            margin = 10.dp,
        )
        scope.linkTo(
            scope.parent.start,
            scope.parent.end,
            startMargin = 24.dp,
            endMargin = 24.dp,
        )
    }
}
