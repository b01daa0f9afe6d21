/*
 * Sizes an element to fill the parent's width between a 16 dp start margin and a 48 dp end margin,
 * 16 dp below the parent's top.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainToParentEnd : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        val start = scope.parent.start
        val end = scope.parent.end
        val margin = 16.dp
        scope.linkTo(start, end, startMargin = margin, endMargin = 48.dp, bias = 0f)
        scope.top.linkTo(scope.parent.top, margin)
    }
}
