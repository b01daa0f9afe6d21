/*
 * Centers a child horizontally in its parent and fits it vertically into the gap between two
 * anchors.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BetweenAnchorsConstrainer(
    private val topAnchor: ConstrainedLayoutReference,
    private val bottomAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.height = Dimension.preferredWrapContent
        scope.linkTo(scope.parent.start, scope.parent.end)
        // A bias of 0 pushes the child up against topAnchor when space is left over, and
        // preferredWrapContent lets its height shrink to fit the gap.
        scope.linkTo(topAnchor.bottom, bottomAnchor.top, bias = 0f)
    }
}
