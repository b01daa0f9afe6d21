/*
 * A reusable constrainAs block that places an element a fixed distance below a reference's top, at
 * the parent's start.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function1

class TopBiasConstraint(private val reference: ConstrainedLayoutReference, private val bias: Dp) :
    Function1<ConstrainScope, Unit> {
    /**
     * bias is used as a Dp margin on the top link, not as a fractional constraint bias.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(reference.top, margin = bias)
            start.linkTo(parent.start)
        }
    }
}
