/*
 * Stretches a child across its parent's full width and pins its top to the parent's top.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object TopEndConstraintLambda : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      val parent = constrainScope.parent
      // The run block sets fillToConstraints before it yields parent.start, so the width spans
      // from start to end.
      linkTo(run { width = Dimension.fillToConstraints; parent.start }, parent.end)
      top.linkTo(parent.top)
    }
  }
}
