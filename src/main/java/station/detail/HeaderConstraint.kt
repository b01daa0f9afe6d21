/*
 * Places an element 16 dp below a reference and stretches it between the parent's edges, with a 24
 * dp inset on each side.
 */
package station.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class HeaderConstraint(val belowRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(
            anchor = belowRef.bottom,
            margin = 16.dp
        )
        // The fill-to-constraints width is the parent's width minus 48 dp, for example 312 dp in a
        // 360 dp parent.
        scope.linkTo(
            start = scope.parent.start,
            end = scope.parent.end,
            startMargin = 24.dp,
            endMargin = 24.dp
        )
    }

}
