/*
 * Constraint block that stretches an element across the full parent width and pins it to the
 * parent top.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainFillWidth : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // The run block sets width to fillToConstraints before returning parent.start, so the
        // width fills the space between the parent edges.
        linkTo(start = run { width = Dimension.fillToConstraints; this.parent.start }, end = parent.end)
        top.linkTo(parent.top)
    }
}
