/*
 * Acts as a constrain block that spans the parent's full width and hangs the layout's top off the
 * reference's bottom.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Puts the layout below the reference with an offset.
 */
class BelowReferenceOffsetConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.fillToConstraints
            linkTo(start = parent.start, end = parent.end)
            // The -10 dp margin asks for a 10 dp overlap, lighter than BelowReferenceConstraint's
            // 30 dp.
            top.linkTo(
                anchor = reference.bottom,
                margin = (-10).dp,
            )
        }
    }
}
