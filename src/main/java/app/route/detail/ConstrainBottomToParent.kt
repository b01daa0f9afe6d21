/*
 * Places a layout 8dp from the parent's start, with its bottom edge on the parent's top.
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private val ConstrainBottomToParent: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, margin = 8.dp)
    bottom.linkTo(parent.top)
}
