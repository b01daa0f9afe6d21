/*
 * Reusable constraint lambda that pins a composable's end and top edges to its parent.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEndTopToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
