/*
 * Places the child 20dp below the parent's top and stretches its width between the parent's start
 * (24dp margin) and the reference's start (8dp gap).
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TopStartConstraints(
  private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.run { width = Dimension.fillToConstraints; this.top }.linkTo (scope.parent.top, 20.dp)
    scope.linkTo (scope.parent.start, reference.start, 24.dp, 8.dp)
  }
}
