/*
 * Stretches a component across the full parent width between its edges and pins it to the parent's
 * top.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val FillParentConstraints: ConstrainScope.() -> Unit = {
    width = Dimension.fillToConstraints
    top.linkTo(parent.top)
    linkTo(parent.start, parent.end)
}
