package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Visibility

/**
 * Aligns the top with the reference and places the element between the parent's start
 * and the given anchor; the flag makes it invisible.
 */
class VisibilityConstraintLambda(
    private val ref: ConstrainedLayoutReference,
    private val left: ConstraintLayoutBaseScope.VerticalAnchor,
    private val visible: Boolean,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            visibility = if (visible) Visibility.Invisible else Visibility.Visible
            // Only the top is linked, so the height comes from the content.
            top.linkTo(ref.top)
            // Linking both sides with the default bias centres the element between parent start
            // and the anchor.
            linkTo(start = parent.start, end = left)
        }
    }
}
