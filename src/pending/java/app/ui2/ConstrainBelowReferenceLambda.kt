/*
 * Constraint block that fills the parent's width and sizes the composable vertically between the
 * given reference's top and bottom, with a bottom margin built from a fixed offset and MenuOffset.
 */
package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowReferenceLambda(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constraint: ConstrainScope) {

        val width = Dimension.fillToConstraints
        constraint.width = width

        // With fillToConstraints the height comes from the top and bottom links rather than from
        // the content.
        val height = Dimension.fillToConstraints
        constraint.height = height

        val parent = constraint.parent

        constraint.linkTo(parent.start, parent.end)

        val top = reference.top

        val bottom = reference.bottom

        // The margin is -48dp minus MenuOffset; for example, a MenuOffset of 8dp gives -56dp.
        val margin = (-48).dp - MenuOffset

        constraint.linkTo(top = top, bottom = bottom, bottomMargin = margin)
    }
}
