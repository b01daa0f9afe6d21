/*
 * Constraint block that stretches an element across its parent's full width and places its top
 * directly beneath a given anchor's bottom edge.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowAnchor2(
    private val anchorReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(sc: ConstrainScope) = sc.run {
        width = Dimension.fillToConstraints
        linkTo(start = sc.parent.start, end = sc.parent.end)
        top.linkTo(anchorReference.bottom)
    }
}
