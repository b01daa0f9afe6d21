/*
 * Constrains a child to the parent top and makes it fill the width between the parent start and
 * the given vertical anchor.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class StartAnchorConstraint2(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.run {
            c.run { width = Dimension.fillToConstraints; this.top }.linkTo(parent.top)
            linkTo(parent.start, anchor)
        }
    }
}
