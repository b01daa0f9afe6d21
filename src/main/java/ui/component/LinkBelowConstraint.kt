package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Defines the default linking behavior for a given [ConstrainedLayoutReference].
 *
 * @param modifier The [ConstrainedLayoutReference] to be linked.
 * @return A lambda that defines the linking constraints.
 */
private fun linkBelowConstraint(modifier: ConstrainedLayoutReference): (ConstrainScope.() -> Unit) {
    // The element is centred vertically between the parent top and the reference's bottom, and
    // held 8dp in from the parent end.
    return {
        linkTo(
            top = parent.top,
            bottom = modifier.bottom,
        )
        end.linkTo(parent.end, margin = 8.dp)
    }
}
