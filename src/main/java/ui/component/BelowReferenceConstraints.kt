package ui.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint that places a component at a margin from the top of another
 * one, aligned to the parent's start.
 *
 * @param reference Component that will be the reference for our
 *   component's position.
 * @param belowGuideline Margin between the reference's top and our component's top.
 */
class BelowReferenceConstraints(
    private val reference: ConstrainedLayoutReference,
    private val belowGuideline: Dp,
) : (ConstrainScope) -> Unit {
    /**
     * Only top and start are linked, so the size and the other edges are left to the caller.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Align to top of reference
            top.linkTo(reference.top, margin = belowGuideline)
            start.linkTo(parent.start)
        }
    }
}
