/*
 * Constrains a 1dp-wide vertical line that stretches between two references, horizontally bounded
 * by the parent's start and a given anchor.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class DividerConstraint(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.value(1.dp)
            // fillToConstraints makes the height equal the gap from topRef's bottom to bottomRef's
            // top, so the line grows and shrinks with that gap.
            height = Dimension.fillToConstraints
            // The fixed 1dp width is placed between the parent start and the anchor using linkTo's
            // default 0.5 horizontal bias.
            this.linkTo(
                start = this@with.parent.start,
                top = topRef.bottom,
                end = anchor,
                bottom = bottomRef.top
            )
        }
    }
}
