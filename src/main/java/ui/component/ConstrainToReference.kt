/*
 * Constraint block that matches a reference's horizontal span and places the composable directly
 * beneath it.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainToReference(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Width takes the span between the linked edges, not the content size.
        constrain.width = Dimension.fillToConstraints
        constrain.linkTo(reference.start, reference.end)
        constrain.top.linkTo(reference.bottom)
    }
}
