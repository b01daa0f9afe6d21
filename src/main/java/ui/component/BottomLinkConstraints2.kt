/*
 * Sizes a composable to a 4 by 4 dp square, places its bottom 2 dp above the top of reference, and
 * centers it horizontally on anchor.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class BottomLinkConstraints2(
    val reference: ConstrainedLayoutReference,
    val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(arg1: ConstrainScope) {
        arg1.width = Dimension.value(4.dp)
        arg1.height = Dimension.value(4.dp)
        arg1.bottom.linkTo(reference.top, 2.dp)
        // Linking start and end to the same anchor centers the element on it.
        arg1.linkTo(anchor, anchor)
    }
}
