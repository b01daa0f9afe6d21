/*
 * Constraint block that aligns an element's start and top edges with those of the referenced
 * element, with zero margin, so both share a top-start corner.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainStartTopLambda(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = reference.start, margin = 0.dp)
        scope.top.linkTo(anchor = reference.top, margin = 0.dp)
    }
}
