/*
 * Constrains a title to stretch from a given vertical anchor to 13 dp before the icon's start. Its
 * top sits below the start reference's top by a spacing held in a Compose State.
 */
package ui.component

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class TitleConstraintLambda(
    private val spacingState: State<Dp>,
    private val iconReference: ConstrainedLayoutReference,
    private val startReference: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      // fillToConstraints makes the width span the gap set by the horizontal link below, instead
      // of wrapping the content.
      width = Dimension.fillToConstraints
      linkTo(anchor, iconReference.start, endMargin = 13.dp)
      // The spacing is read from the State each time this block runs, so a new value is used
      // whenever the constraints are built again.
      top.linkTo(startReference.top, spacingState.value)
    }
  }
}
