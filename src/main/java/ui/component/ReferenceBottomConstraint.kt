/*
 * Supplies a constrain block that stretches an element across its parent with 8dp side margins and
 * stacks it 16dp under the given reference, down to the parent's bottom.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ReferenceBottomConstraint(val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // A fill-to-constraints width makes the element span the linked start and end anchors,
        // minus both margins.
        val start = scope.run { width = Dimension.fillToConstraints; this.parent.start }
        scope.linkTo(
            start = start,
            end = scope.parent.end,
            startMargin = 8.dp,
            endMargin = 8.dp,
        )
        scope.linkTo(
            bottom = scope.parent.bottom,
            top = reference.bottom,
            topMargin = 16.dp,
        )
    }
}
