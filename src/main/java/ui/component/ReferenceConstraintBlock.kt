package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains the composable between the start and the end of the referenced component and fills that width.
 * It also constraints the top of the composable to be 12.dp from the bottom of the referenced component.
 *
 * @param reference ConstrainedLayoutReference referencing the component above
 *
 */
class ReferenceConstraintBlock(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // fillToConstraints stretches the width to the span between the two start/end links below.
        scope.width = Dimension.fillToConstraints
        scope.linkTo(start = reference.start, end = reference.end)
        // The 12.dp gap keeps this block visually separated from the referenced component above
        // it.
        scope.top.linkTo(anchor = reference.bottom, margin = 12.dp)
    }
}
