/*
 * Constraint block that centers the target horizontally between horizontalAnchor's start and end
 * edges, then places it vertically between two anchors.
 */
package app.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintLinkLambda(
    private val horizontalAnchor: ConstrainedLayoutReference,
    private val bottomAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.linkTo(horizontalAnchor.start, horizontalAnchor.end)
        // Vertical span runs from horizontalAnchor's bottom down to bottomAnchor's bottom.
        constrainScope.linkTo(
            top = horizontalAnchor.bottom,
            bottom = bottomAnchor.bottom
        )
    }
}
