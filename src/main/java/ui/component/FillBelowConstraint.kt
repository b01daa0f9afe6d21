package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Fills the space between the parent's top and the top of the given [reference].
 */
class FillBelowConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Both dimensions fill to constraints, so the layout takes exactly the gap above the reference
     * and shrinks as the reference grows.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            linkTo(start = parent.start, end = parent.end)
            linkTo(top = parent.top, bottom = reference.top)
        }
    }
}
