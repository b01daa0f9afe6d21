/*
 * Constraint block that places a layout's end 8dp inside the parent's end and centres it
 * vertically on the given reference.
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CenterVerticallyConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end, margin = 8.dp)
        centerVerticallyTo(reference)
    }
}
