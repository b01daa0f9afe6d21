/*
 * Returns a constraint block that makes an element as wide as its parent. Its height fills the
 * space from topReference's bottom to bottomReference's bottom, so the two references decide its
 * vertical extent.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MatchParentBottomConstraint(
    val topReference: ConstrainedLayoutReference,
    val bottomReference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.matchParent
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.linkTo(topReference.bottom, bottomReference.bottom)
    }
}
