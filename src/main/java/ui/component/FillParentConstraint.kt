/*
 * Shared constraint block that links all four edges to the parent and lets both dimensions fill
 * those constraints, so the element covers the whole parent.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            linkTo(start = parent.start, top = parent.top, end = parent.end, bottom = parent.bottom)
        }
    }
}
