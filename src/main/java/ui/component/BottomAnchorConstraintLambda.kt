/*
 * Gives ConstraintLayout a constrain block that centres a child vertically between the parent's
 * top and a given horizontal anchor, with its start edge on the parent's start.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class BottomAnchorConstraintLambda(
    private val bottomAnchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      val parent = constrainScope.parent
      // The two-anchor linkTo places the child between the two edges at the default bias of 0.5,
      // so it sits midway between them.
      linkTo(parent.top, bottomAnchor)
      start.linkTo(parent.start)
    }
  }
}
