/*
 * Pins a view to its parent's top start corner with an 8 dp start margin, pushed further down by a
 * given offset.
 */
package app.route.detail

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainTopLambda(private val topOffset: Dp) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val f = 8.0f
        constrainScope.start.linkTo(constrainScope.parent.start, f.dp)
        // For example, a topOffset of 16.dp gives a top margin of 24 dp.
        constrainScope.top.linkTo(constrainScope.parent.top, f.dp + topOffset)
    }
}
