/*
 * Holds a ConstrainScope block that makes an item span the parent's width and places it just below
 * a reference item, overlapping it by 10 dp.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BottomConstraintBlock(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, kotlin.Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // Width is set to fillToConstraints while the start argument is evaluated, before the
        // start and end links are made.
        constrainScope.linkTo(start = constrainScope.run { width = Dimension.fillToConstraints; this.parent.start }, end = constrainScope.parent.end)
        // A margin of -10 dp pulls the top 10 dp above the reference's bottom.
        constrainScope.top.linkTo(this.reference.bottom, (0f - 10).dp)
    }
}
