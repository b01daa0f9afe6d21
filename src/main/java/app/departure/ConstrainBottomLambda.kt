/*
 * Constrains a composable to sit above its parent's top edge, filling the width between the
 * parent's start and end with a 16 dp inset on each side; the companion holds one shared instance.
 */
package app.departure

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

class ConstrainBottomLambda : Lambda<Unit>(1), (ConstrainScope) -> Unit {
   override fun invoke(it: ConstrainScope) = it.run {
      width = Dimension.fillToConstraints
      bottom.linkTo(parent.top)
      linkTo(
         parent.start,
         parent.end,
         16.dp,
         16.dp
      )
   }
   companion object {
      @JvmField
      val instance = ConstrainBottomLambda()
   }
}
