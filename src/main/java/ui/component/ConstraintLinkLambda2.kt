/*
 * Constraint block for a fixed-width view that is placed between the parent's start and a given
 * vertical anchor, and stretches from one reference's bottom to another reference's top.
 */
package ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstraintLinkLambda2(private val margin: Dp, private val bottomRef: ConstrainedLayoutReference, private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor, private val topRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
        override fun invoke(scope: ConstrainScope) {
            // fillToConstraints sets the height to the gap between the two horizontal anchors
            // minus the 2 dp top and bottom margins, so a 40 dp gap gives 36 dp.
            scope.height = Dimension.fillToConstraints
            scope.width = Dimension.value(margin)
            scope.linkTo(scope.parent.start, bottomRef.bottom, endAnchor, topRef.top, 0.dp, 2.dp, 0.dp, 2.dp)
        }
    }
