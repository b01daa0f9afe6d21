/*
 * Constrains an element horizontally between the parent's start and an anchor, and vertically down
 * to otherRef's bottom.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class LinkBottomConstraint(
    private val ref: ConstrainedLayoutReference,
    private val otherRef: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val useBottom: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // When useBottom is true the top edge follows ref's bottom, so the element sits below
            // ref. Otherwise it starts at the parent's top.
            this.linkTo(
                start = this@with.parent.start,
                top = if (useBottom) ref.bottom else this@with.parent.top,
                end = anchor,
                bottom = otherRef.bottom
            )
        }
    }
}
