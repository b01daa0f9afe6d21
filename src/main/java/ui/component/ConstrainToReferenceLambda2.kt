package ui.component

import androidx.compose.ui.unit.dp

/**
 * Constraint block: start to the parent's start, end to the [anchor]'s start, top and bottom to
 * the [anchor]'s top and bottom.
 */
class ConstrainToReferenceLambda2(
    private val anchor: androidx.constraintlayout.compose.ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> kotlin.Unit {
    override fun invoke(p0: androidx.constraintlayout.compose.ConstrainScope): kotlin.Unit {
        // Zero margin and zero gone-margin, so the start sits exactly on the parent's start.
        p0.start.linkTo(p0.parent.start, 0.0.dp, 0.0.dp)
        // Ending at the anchor's start keeps this element to the left of the anchor and never
        // overlapping it.
        p0.end.linkTo(anchor.start, 0.0.dp, 0.0.dp)
        p0.top.linkTo(anchor.top, 0.0.dp, 0.0.dp)
        p0.bottom.linkTo(anchor.bottom, 0.0.dp, 0.0.dp)
        return Unit
    }
}
