/*
 * Constraint block that centers a composable horizontally within its parent and pins its bottom
 * edge to the parent's bottom.
 */
package app.home.dashboard

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomConstraintLambda : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope): Unit = with(it) {
        linkTo(start = parent.start, end = parent.end)
        bottom.linkTo(parent.bottom)
    }
}
