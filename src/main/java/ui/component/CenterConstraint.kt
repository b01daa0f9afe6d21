/*
 * Constraint block that pins an item's end and top to its parent's, placing it in the top-end
 * corner.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterConstraint : ((ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: ConstrainScope) {
        val internalItem = constrainAs
        internalItem.end.linkTo(internalItem.parent.end)
        internalItem.top.linkTo(internalItem.parent.top)
    }
}
