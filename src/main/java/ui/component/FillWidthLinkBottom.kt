/*
 * Constraint block giving a child the parent's full width and a height that fills the gap from
 * firstRef's bottom to secondRef's bottom, via fillToConstraints on the vertical links.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FillWidthLinkBottom(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.matchParent
            height = Dimension.fillToConstraints
            linkTo(firstRef.bottom, secondRef.bottom)
        }

        Unit
    }
}
