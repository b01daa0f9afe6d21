/*
 * Constraint block that pins an element to its parent's top-end corner and keeps its own size.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentTopEnd : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
}
