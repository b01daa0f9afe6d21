/*
 * Constraint block that centres an element horizontally at 80% of the parent's width and stretches
 * its height from the bottom of the given reference down to the parent's bottom.
 */
package app.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFillBelowLambda(private val bottomReference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.width = Dimension.percent(0.8f)
        constraintScope.height = Dimension.fillToConstraints

        constraintScope.linkTo(constraintScope.parent.start, constraintScope.parent.end)

        constraintScope.linkTo(bottomReference.bottom, constraintScope.parent.bottom)
    }
}
