/*
 * Centres a child horizontally between the parent's start and the reference's start. It also
 * centres the child vertically between the reference's top and bottom, so it sits level with and
 * before the reference.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartConstraintLambda(
    private val startReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      val parent = constrainScope.parent
      linkTo(parent.start, startReference.top, startReference.start, startReference.bottom)
    }
  }
}
