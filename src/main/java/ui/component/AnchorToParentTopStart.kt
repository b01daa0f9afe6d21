/*
 * Constraint block that pins a composable's top and start edges to its parent's.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope

internal object AnchorToParentTopStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
