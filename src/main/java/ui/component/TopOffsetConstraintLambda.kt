/*
 * Puts a child's start at the parent's start and its top a fixed distance below the reference's
 * top.
 */
package ui.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopOffsetConstraintLambda(
    private val reference: ConstrainedLayoutReference,
    private val topOffset: Dp
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      // With a topOffset of 0.dp, the child's top lines up exactly with the reference's top.
      top.linkTo(reference.top, topOffset)
      start.linkTo(parent.start)
    }
  }
}
