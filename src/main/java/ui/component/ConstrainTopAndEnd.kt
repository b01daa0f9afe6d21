/*
 * Places an element 16 dp below topReference, and after endReference's end with a 16 dp margin.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopAndEnd(
    private val topReference: ConstrainedLayoutReference, private val endReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(topReference.bottom, 16.dp)
        // Bias 0 keeps the element against endReference rather than centering it in the space up
        // to the parent end.
        linkTo(start = endReference.end, end = parent.end, startMargin = 16.dp, bias = 0f)
    }
}
