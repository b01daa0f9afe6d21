/*
 * Stretches a composable over the area between two references and two anchors, for use as a
 * ConstraintLayout constrainAs block.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class WideLine(
    private val backRef: ConstrainedLayoutReference,
    private val topComparHost: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val parentStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val frontRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            // Both sizes come from the anchors linked below rather than from the content.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            // The top follows backRef's bottom, and the bottom stops 1dp above the given
            // horizontal anchor.
            linkTo(top = backRef.bottom, bottom = topComparHost, bottomMargin = 1.dp)
            // It spans from 13dp after the start anchor to 8dp before frontRef's start.
            linkTo(start = parentStart, end = frontRef.start, startMargin = 13.dp, endMargin = 8.dp)
        }
    }

}
