/*
 * Provides a constraint block that pins a composable to the parent's bottom edge and centers it
 * between the parent's start and end.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope

private object ParentEdgesConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            linkTo(start = parent.start, end = parent.end)
            bottom.linkTo(anchor = parent.bottom)
        }
    }
}
