package app.layout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * The first item of a collapsed header (the station detail's title): at the parent's top, as wide
 * as the parent less 24 dp on each side, the margins rounded to whole pixels at [density] so the
 * title does not shift by a fraction of a pixel while the header moves between its layouts.
 */
class FirstItemConstraints(private val density: Density) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val margin = with(density) { 24.dp.roundToPx().toDp() }
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(scope.parent.top)
        scope.linkTo(start = scope.parent.start, end = scope.parent.end, startMargin = margin, endMargin = margin)
    }
}
