/*
 * Constraint block that stretches a child horizontally between two sibling references and places
 * it vertically from a given horizontal anchor down to the parent's bottom.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.Dimension

internal class FillWidthBetweenAnchors(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference,
    private val bottomAnchor: HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // With fillToConstraints, the width equals the gap between both start edges, so the
            // child exactly spans from firstRef's start to secondRef's start.
            width = Dimension.fillToConstraints
            linkTo(firstRef.start, secondRef.start)
            linkTo(bottomAnchor, parent.bottom)
        }

        Unit
    }
}
