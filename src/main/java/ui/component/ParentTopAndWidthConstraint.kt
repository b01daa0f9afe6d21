/*
 * Pins an element to the parent's top and stretches its width between the parent's start and end.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ParentTopAndWidthConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run { width = Dimension.fillToConstraints; this.top }.linkTo(scope.parent.top)
        scope.linkTo(scope.parent.start, scope.parent.end) // center horizontally in the parent
    }
}
