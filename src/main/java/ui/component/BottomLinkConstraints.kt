/*
 * Constrains an item to fill the parent's width and to stretch vertically from the bottom of the
 * first reference to the bottom of the second. Instances are passed wherever a ConstrainScope
 * block is expected.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BottomLinkConstraints(
    private val firstReference: ConstrainedLayoutReference,
    private val secondReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.width = Dimension.matchParent
        constrainScope.height = Dimension.fillToConstraints
        constrainScope.linkTo(
            top = firstReference.bottom,
            bottom = secondReference.bottom
        )
    }
}
