/*
 * Constrains a header title so it stretches between two vertical anchors and sits below a
 * horizontal anchor, offset by the given margin.
 */
package ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class HeaderTitleConstraints(
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val topAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val margin: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // With fillToConstraints the width is whatever space is left between the linked anchors,
        // so the start inset narrows the title instead of shifting it.
        scope.width = Dimension.fillToConstraints
        // The start margin is fixed at 56 dp and there is no end margin; the margin parameter
        // affects only the top link.
        scope.linkTo(
            start = startAnchor,
            end = endAnchor,
            startMargin = 56.dp
        )
        scope.top.linkTo(
            anchor = topAnchor,
            margin = margin
        )
    }
}
