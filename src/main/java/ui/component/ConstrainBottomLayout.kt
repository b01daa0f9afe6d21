/*
 * Constraint block that places an element 12 dp below bottomRef's bottom edge and stretches it
 * horizontally from bottomRef's start to 16 dp before the parent's end.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable

class ConstrainBottomLayout(
    private val bottomRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // The run block sets the width to fillToConstraints and hands back the top anchor. The
        // width then spans the start and end links made two lines later, instead of wrapping the
        // content.
        val horizontalAnchorable: HorizontalAnchorable = constrainScope.run { width = Dimension.fillToConstraints; this.top }
        horizontalAnchorable.linkTo(bottomRef.bottom, 12.dp)
        constrainScope.linkTo(start = bottomRef.start, end = constrainScope.parent.end, endMargin = 16.dp)
    }
}
