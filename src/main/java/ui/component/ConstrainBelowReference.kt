/*
 * Constraint block that places a composable below the given reference, spanning from the
 * reference's start to the parent's end, with 16 dp margins above and below.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowReference(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.linkTo(reference.bottom, it.parent.bottom, topMargin = 16.dp, bottomMargin = 16.dp)
        it.linkTo(reference.start, it.parent.end, bias = 0f)
        it.width = Dimension.fillToConstraints
    }
}
