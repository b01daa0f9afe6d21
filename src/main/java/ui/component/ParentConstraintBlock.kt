package ui.component

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains the composable between the start and the end of the parent component with a bias of 0.
 * It also constraints the top of the composable with the top of the parent component.
 */
object ParentConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // A bias of 0 pins the composable to the parent's start when it is narrower than the
        // parent.
        scope.linkTo(start = scope.parent.start, end = scope.parent.end, bias = 0f)
        scope.top.linkTo(anchor = scope.parent.top)
    }
}
