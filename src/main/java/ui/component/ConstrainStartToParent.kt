/*
 * Builds a constraint block with wrap-content width, the start pinned to the parent's start, and
 * vertical centering on buttonRef's top edge.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

fun ConstrainStartToParent(
    buttonRef: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    width = Dimension.wrapContent
    start.linkTo(parent.start)
    linkTo(top = buttonRef.top, bottom = buttonRef.top)
}
