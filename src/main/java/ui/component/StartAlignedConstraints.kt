/*
 * Constrains an element horizontally from startRef's start to endRef's start, with a bias toward
 * the start, and vertically 8 dp below startRef's bottom.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StartAlignedConstraints(
   private val startRef: ConstrainedLayoutReference,
   private val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
   override fun invoke(scope: ConstrainScope) {
        scope.linkTo(
            start = startRef.start,
            end = endRef.start,
            bias = 0f,
        )
        // The width fills the span, so it equals the distance between the two starts rather than
        // the element's own size.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(
            anchor = startRef.bottom,
            margin = 8.dp
        )
    }
}
