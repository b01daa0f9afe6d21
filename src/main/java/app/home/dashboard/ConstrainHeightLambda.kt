/*
 * Constraint block that anchors a composable to a given reference: its bottom sits 8 dp above the
 * reference's bottom, it spans the parent's width less 52 dp on each side, and its height is fixed
 * at 138 dp.
 */
package app.home.dashboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainHeightLambda(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(
            anchor = reference.bottom,
            margin = 8.dp,
        )
        scope.linkTo(
            start = scope.parent.start,
            end = scope.parent.end,
            startMargin = 52.dp,
            endMargin = 52.dp,
        )
        scope.height = Dimension.value(138.dp)
        // Width fills whatever the two 52 dp margins leave, so a 400 dp parent gives a 296 dp wide
        // composable.
        scope.width = Dimension.fillToConstraints
    }
}
