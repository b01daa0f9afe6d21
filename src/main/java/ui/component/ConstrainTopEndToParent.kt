/*
 * Stateless constraint block that pins a composable to the parent's top-end corner; one shared
 * instance serves every caller.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope

public object ConstrainTopEndToParent: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }

}
