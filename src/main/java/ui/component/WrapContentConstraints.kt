/*
 * Sizes an element to its content width, aligns it to the parent's start and centers it vertically
 * on the top edge of a given reference, so it straddles that edge.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class WrapContentConstraints(private val bottomReference: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            width = Dimension.wrapContent
            start.linkTo(parent.start)
            linkTo(top = bottomReference.top, bottom = bottomReference.top)
        }
    }
}
