package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Puts the layout below the given [reference], between the parent's start and the given [anchor].
 */
class BelowAnchorConstraint(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {

    /**
     * The end is the given anchor, so the width is capped at that guideline or barrier rather than
     * the parent's end.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.fillToConstraints
            linkTo(start = parent.start, end = anchor)
            top.linkTo(reference.bottom)
        }
    }
}
