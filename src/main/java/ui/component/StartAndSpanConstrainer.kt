/*
 * Aligns a child's start edge with one anchor and its vertical position with the span of another.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartAndSpanConstrainer(
    private val startAnchor: ConstrainedLayoutReference,
    private val verticalAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(startAnchor.start)
        // The default bias centers the child between verticalAnchor's top and bottom.
        scope.linkTo(verticalAnchor.top, verticalAnchor.bottom)
    }
}
