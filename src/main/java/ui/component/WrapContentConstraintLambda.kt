package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block: wrap-content width, start 5 dp before the parent's start, bottom linked to
 * the [anchor]'s bottom with a 9 dp margin.
 */
class WrapContentConstraintLambda(
    private val anchor: androidx.constraintlayout.compose.ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> kotlin.Unit {
    override fun invoke(p0: androidx.constraintlayout.compose.ConstrainScope): kotlin.Unit {
        // Wrap-content width lets this element size itself to its own content, not to the
        // constraints.
        p0.width = Dimension.wrapContent
        // The negative 5 dp margin pulls the start outside the parent's start edge.
        p0.start.linkTo(p0.parent.start, (-(5).dp), 0.0.dp)
        p0.bottom.linkTo(anchor.bottom, 9.dp, 0.0.dp)
        return Unit
    }
}
