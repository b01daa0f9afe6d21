/*
 * Constraint block that pins a composable to its parent's top and to its parent's start, with a 56
 * dp start margin.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainToParentStart : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start, 56.dp)
        p1.top.linkTo(p1.parent.top)
    }
}
