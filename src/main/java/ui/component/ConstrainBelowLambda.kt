/*
 * Builds a constraint block that places an element between the parent start and a given vertical
 * anchor, and from below topRef down to bottomRef's bottom edge.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Only links are set here; width and height keep the scope's defaults.
 */
private fun ConstrainBelowLambda(
    topRef: ConstrainedLayoutReference,
    bottomRef: ConstrainedLayoutReference,
    startEndGuideToVertical: ConstraintLayoutBaseScope.VerticalAnchor
): ConstrainScope.() -> Unit = {
    linkTo(
        start = parent.start,
        top = topRef.bottom,
        bottom = bottomRef.bottom,
        end = startEndGuideToVertical,
    )
}
