/*
 * Constrains an element to span the parent's full width directly below a reference, with a 10 dp
 * gap when addTopMargin is true and no gap otherwise.
 */
package station.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConditionalTopConstraint(val belowRef: ConstrainedLayoutReference, val addTopMargin: Boolean) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // A fill-to-constraints width is sized by the start and end links set below, and those use
        // zero margins, so the width equals the parent's width.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(
            anchor = this@ConditionalTopConstraint.belowRef.bottom,
            margin = (if (this@ConditionalTopConstraint.addTopMargin) 10 else 0).dp
        )
        scope.linkTo(
            start = scope.parent.start,
            end = scope.parent.end,
            startMargin = 0.dp,
            endMargin = 0.dp
        )
    }

}
