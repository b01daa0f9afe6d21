package app.layout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The third item of a collapsed header (the divider): full width, ending where [belowRef] begins.
 */
class ThirdItemConstraints(private val belowRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.bottom.linkTo(belowRef.top)
        scope.linkTo(start = scope.parent.start, end = scope.parent.end)
    }
}
