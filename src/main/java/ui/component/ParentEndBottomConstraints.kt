/*
 * Stretches an element across the parent's full width and places it vertically between the
 * anchor's bottom and the parent's bottom.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ParentEndBottomConstraints(
   private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
   override fun invoke(scope: ConstrainScope) {
        scope.apply {
            width = Dimension.fillToConstraints
            linkTo(
                start = parent.start,
                end = parent.end,
            )
            // A bias of 1f pins the element against the parent's bottom, so any spare space sits
            // between it and the anchor above.
            linkTo(
                top = anchorRef.bottom,
                bottom = parent.bottom,
                bias = 1f,
            )
        }
    }
}
