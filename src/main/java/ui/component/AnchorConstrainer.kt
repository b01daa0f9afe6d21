/*
 * Places a ConstraintLayout child next to an anchor, picking its alignment from the case number
 * that BubblePositionMapping.sideCaseIndex gives for the side's ordinal.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import tooltip.AnchorSide

class AnchorConstrainer(
    private val side: AnchorSide,
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Cases 1 and 2 center the child horizontally on the anchor by linking both edges, cases 3
        // and 4 align the starts, and any other case aligns the ends.
        when (BubblePositionMapping.sideCaseIndex[side.ordinal]) {
            1, 2 -> {
                scope.start.linkTo(anchor.start)
                scope.end.linkTo(anchor.end)
            }

            3, 4 -> scope.start.linkTo(anchor.start)
            else -> scope.end.linkTo(anchor.end)
        }

        // Cases 1, 3 and 5 put the child 8dp below the anchor, and every other case puts it 8dp
        // above.
        when (BubblePositionMapping.sideCaseIndex[side.ordinal]) {
            1, 3, 5 -> scope.top.linkTo(anchor.bottom, margin = 8.dp)
            else -> scope.bottom.linkTo(anchor.top, margin = 8.dp)
        }
    }
}
