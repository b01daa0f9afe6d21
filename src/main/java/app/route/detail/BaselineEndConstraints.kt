/*
 * Used as a ConstraintLayout constrainAs block: invoked with the child's ConstrainScope, it lines
 * up the child's baseline with the reference's baseline and pins the child's end 24dp before the
 * parent's end.
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BaselineEndConstraints(
  private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    val baseline = scope.baseline
    val referenceBaseline = reference.baseline
    baseline.linkTo(referenceBaseline)
    val end = scope.end
    val parentEnd = scope.parent.end
    val endMargin = 24.dp
    end.linkTo(parentEnd,endMargin)
  }
}
