/*
 * Acts as a constrain block that spans the parent's width and pins the layout's top just above the
 * reference's bottom.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Puts the layout below the given [reference], and horizontally centered to parent.
 */
class BelowReferenceConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.fillToConstraints
            linkTo(start = parent.start, end = parent.end)
            // A margin of -30 dp asks for the layout to overlap the reference by 30 dp.
            top.linkTo(
                anchor = reference.bottom,
                margin = (-30).dp,
            )
        }
    }
}
