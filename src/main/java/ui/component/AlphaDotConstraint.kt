/*
 * Constrains a 4dp square in a ConstraintLayout so it sits vertically between two references and
 * is centered horizontally on a single vertical anchor. Its vertical position comes from a Compose
 * State that is read each time the block runs.
 */
package ui.component

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class AlphaDotConstraint(
    private val alphaState: State<Float>,
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.value(4.dp)
            height = Dimension.value(4.dp)
            // The bias comes from alphaState, so 0 puts the dot against topRef's bottom, 1 against
            // bottomRef's top, and 0.5 in the middle of the gap.
            linkTo(
                top = topRef.bottom,
                bottom = bottomRef.top,
                bias = alphaState.value
            )
            linkTo(
                start = anchor,
                end = anchor
            )
        }
    }
}
