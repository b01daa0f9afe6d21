/*
 * Applies the same constraints as ParentStartEndPadding: anchored to the parent's top, width
 * filled between the edges with 16dp margins.
 */
package app.departure

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ParentStartEndPaddingAlt : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.width = Dimension.fillToConstraints
        p1.top.linkTo(p1.parent.top)
        p1.linkTo(
            start = p1.parent.start,
            end = p1.parent.end,
            startMargin = 16f.dp,
            endMargin = 16f.dp
        )
    }
}
