/*
 * Constraint block that places an element just before a reference and lines their centers up
 * vertically.
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndToStartConstraint(
    private val reference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // The element's end sits 2 dp before the reference's start, so the two never touch.
        scope.end.linkTo(reference.start, margin = 2.dp)
        scope.centerVerticallyTo(reference)
    }
}
