/*
 * Constraint block that centers an element vertically between the referenced element's top and
 * bottom edges and pins its end flush against the parent's end.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainVerticalEndLambda(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(top = reference.top, bottom = reference.bottom)
        scope.end.linkTo(anchor = scope.parent.end, margin = 0.dp)
    }
}
