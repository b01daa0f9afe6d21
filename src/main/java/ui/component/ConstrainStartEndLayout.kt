/*
 * Constraint block that stretches an element from the parent's start and aligns its baseline with
 * baselineRef's baseline. Depending on linkToEnd, the element's end stops at startRef's start or
 * at the parent's end.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainStartEndLayout(
    private val linkToEnd: Boolean,
    private val startRef: ConstrainedLayoutReference,
    private val baselineRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // fillToConstraints makes the width follow the start and end links below, so text can fill
        // or be cut off at that space.
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.start.linkTo(constrainScope.parent.start)
        // True keeps the element clear of startRef by ending where startRef begins.
        if (linkToEnd) {
            constrainScope.end.linkTo(startRef.start)
        } else {
            constrainScope.end.linkTo(constrainScope.parent.end)
        }
        constrainScope.baseline.linkTo(baselineRef.baseline)
    }
}
