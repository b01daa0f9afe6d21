package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the element below the reference, stretched horizontally up to the parent's end.
class ConstrainAsReference(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Width runs from a 30dp start inset to 8dp before the parent's end, and the top sits 8dp
     * below the reference's bottom.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(scope.run { width = Dimension.fillToConstraints; this.parent.start }, scope.parent.end, startMargin = 30.dp, endMargin = 8.dp)
        scope.top.linkTo(reference.bottom, margin = 8.dp)
    }
}
