package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Returns a constraint that links the start and top of a [ConstrainScope] to a given [ConstrainedLayoutReference].
 *
 * @param modifier A reference to the composable's bounds that the [ConstrainScope] is linked to.
 */
private fun linkStartTopConstraint(modifier: ConstrainedLayoutReference): (ConstrainScope.() -> Unit) {
    // The returned lambda starts right after the reference's end and aligns its top with the
    // reference's top.
    return {
        start.linkTo(modifier.end)
        top.linkTo(anchor = modifier.top)
    }
}
