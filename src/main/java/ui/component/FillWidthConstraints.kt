/*
 * Constrains an element to fill the horizontal gap between two references, starting 8 dp after
 * leftRef's end, with its top 14 dp below leftRef's top.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillWidthConstraints(
   private val leftRef: ConstrainedLayoutReference,
   private val rightRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
   override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // fillToConstraints makes the width span the whole gap that linkTo defines, ending at
            // rightRef's start.
            width = Dimension.fillToConstraints
            linkTo(leftRef.end, rightRef.start, startMargin = 8.dp)
           top.linkTo(leftRef.top, margin = 14.dp)
        }
    }
}
