package app.layout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * The fourth item of a collapsed header (the line filters): full width, 10 dp under [aboveRef] (the
 * first item), so in the collapsed header the filters follow the title directly.
 */
class FourthItemConstraints(private val aboveRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(aboveRef.bottom, margin = 10.dp)
        scope.linkTo(start = scope.parent.start, end = scope.parent.end)
    }
}
