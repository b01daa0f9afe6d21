/*
 * Constraint lambda that puts the constrained element's end 2 dp before the reference's start and
 * centres it vertically on that reference.
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndToStartConstraint2(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(reference.start, margin = 2.dp)
        constrainScope.centerVerticallyTo(reference)
    }
}
