/*
 * Sizes a composable to the parent's width minus 16 dp on each side, and places it below a
 * referenced element.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainBottomLambda(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.linkTo(scope.parent.start, scope.parent.end, startMargin = 16.dp, endMargin = 16.dp)
        // Vertically it sits between the reference's bottom (14 dp gap) and the parent's bottom
        // (16 dp gap).
        scope.linkTo(reference.bottom, scope.parent.bottom, topMargin = 14.dp, bottomMargin = 16.dp)
    }
}
