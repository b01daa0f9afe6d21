/*
 * Constrains a layout element horizontally between the anchor from startAnchor and the parent's
 * end, and ties its top to the given horizontal anchor.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda
import support.startAnchor

class ConstrainTopLambda(@JvmField val anchor: ConstraintLayoutBaseScope.HorizontalAnchor) : Lambda<Unit>(1),
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            scope.linkTo(startAnchor(Dimension.Companion, scope), parent.end)
            top.linkTo(anchor)
        }
    }
}
