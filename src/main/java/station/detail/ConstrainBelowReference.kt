/*
 * Constraint block that stretches a layout across its parent's full width and pins its bottom edge
 * 16.dp above the top of a given reference.
 */
package station.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowReference(
    val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(cs: ConstrainScope) {
        cs.width = Dimension.fillToConstraints
        cs.bottom.linkTo(reference.top, 16.dp)
        cs.linkTo(cs.parent.start, cs.parent.end)
    }
}
