package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block that links a component to the parent container's `start` and `top` edges.
 *
 * Margins:
 * - **Start Margin:** 8.dp
 * - **Top Margin:** 2.dp
 */
internal object ParentStartTopConstraints : (ConstrainScope) -> Unit {
    /**
     * Pins the element 8.dp from the parent's start and 2.dp below its top.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 8.dp)
        scope.top.linkTo(scope.parent.top, margin = 2.dp)
    }
}
