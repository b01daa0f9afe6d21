/*
 * Holds a ConstrainScope block that lines an item's top up with a reference's top, offset by
 * margin. It also pins the item's start to the parent's start.
 */
package ui.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopConstraintBlock(private val reference: ConstrainedLayoutReference,
        private val margin: Dp) : Function1<ConstrainScope, kotlin.Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(this.reference.top, this.margin)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
