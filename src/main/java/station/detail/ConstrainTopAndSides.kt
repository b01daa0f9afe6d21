/*
 * Constraint block that pins a layout to the parent's top and keeps 24.dp margins on both sides,
 * filling the width between them.
 */
package station.detail

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstrainTopAndSides(
    val density: Density,
) : (ConstrainScope) -> Unit {
    override fun invoke(cs: ConstrainScope) {
        cs.width = Dimension.fillToConstraints
        // The top margin shrinks as text scales: at font scale 1, 2.sp is 2.dp, giving 14.dp.
        cs.top.linkTo(cs.parent.top, 16.dp - with(density) { 2.sp.toDp() })
        cs.linkTo(cs.parent.start, cs.parent.end, 24.dp, 24.dp)
    }
}
