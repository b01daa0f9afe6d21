package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint layout helper that fills the parent's width and the height from the bottom
 * of [reference] down to the bottom of the parent.
 */
internal class FillToReferenceBottom(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    /**
     * Both dimensions fill their constraints, so the size comes from the links below and not from
     * the content.
     */
    override fun invoke(cs: ConstrainScope) {
        cs.width = Dimension.fillToConstraints
        cs.height = Dimension.fillToConstraints

        // Width matches its parent
        cs.linkTo(start = cs.parent.start, end = cs.parent.end)

        // Top of the component matches the bottom of referenced component
        cs.linkTo(top = reference.bottom, bottom = cs.parent.bottom)
    }
}
