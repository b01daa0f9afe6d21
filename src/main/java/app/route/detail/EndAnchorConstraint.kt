package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Constraint lambda: links the end to the parent's end and centers vertically on the reference.
class EndAnchorConstraint(
    val reference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Sits 8 dp in from the parent's end, vertically aligned with the reference rather than
        // the parent.
        scope.end.linkTo(scope.parent.end, margin = 8.dp)
        scope.centerVerticallyTo(reference)
    }
}
