/*
 * Constraint block that puts a composable below a given reference, 16dp down, with its width
 * stretched across the whole parent.
 */
package station.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowReferenceConstraint(
    private val anchorReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Full width; the top anchor receives the 16dp link to the reference's bottom.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(
            anchorReference.bottom,
            margin = 16.dp,
        )

        // Linking start and end to the parent with no margins makes fillToConstraints span the
        // full parent width.
        scope.linkTo(
            scope.parent.start,
            scope.parent.end,
        )
    }
}
