package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the constrained item below the given reference, spanning the parent's width.
internal class ConstrainAsBelowReference(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Top is tied to the reference, while start and end are tied to the parent rather than the
     * reference, so the item spans the full width even when the reference is narrower.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
