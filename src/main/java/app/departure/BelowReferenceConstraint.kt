/*
 * Constrains a ConstraintLayout child to sit directly below the given reference and span the
 * parent's width, 16dp in from each edge.
 */
package app.departure

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowReferenceConstraint(
    private val focusReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        // fillToConstraints takes the width from the start and end links below rather than from
        // the content.
        p1.width = Dimension.fillToConstraints
        p1.top.linkTo(focusReference.bottom)
        p1.linkTo(
            start = p1.parent.start,
            end = p1.parent.end,
            startMargin = 16f.dp,
            endMargin = 16f.dp
        )
    }
}
