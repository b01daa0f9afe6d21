package app.layout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * The second item of a collapsed header (the announcements): it ends where [belowRef] begins, so it
 * is pushed up out of sight behind the first item, inset 24 dp on each side as in the expanded
 * layout.
 */
class SecondItemConstraints(private val belowRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.bottom.linkTo(belowRef.top)
        scope.linkTo(start = scope.parent.start, end = scope.parent.end, startMargin = 24.dp, endMargin = 24.dp)
    }
}
