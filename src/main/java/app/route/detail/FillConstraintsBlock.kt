/*
 * Constrains a ConstraintLayout child to span vertically from the anchor's top to its bottom, 24dp
 * in from the parent's end.
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FillConstraintsBlock(
    private val anchorReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(receiver = scope) {
            // fillToConstraints makes the height follow the top and bottom links rather than the
            // content's measured height.
            height = Dimension.fillToConstraints
            linkTo(top = anchorReference.top, bottom = anchorReference.bottom)
            end.linkTo(parent.end, margin = 24.dp)
        }
    }
}
