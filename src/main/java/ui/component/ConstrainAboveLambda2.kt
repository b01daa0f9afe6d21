/*
 * Constraint block that stacks an element under aboveRef, with its height following its content.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainAboveLambda2(
	private val aboveRef: ConstrainedLayoutReference,
	private val startAnchor:
	ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		// The width spans exactly from startAnchor to the parent end, as set by the linkTo call
		// below.
		scope.width = Dimension.fillToConstraints
		scope.height = Dimension.wrapContent
		scope.linkTo(
			start = startAnchor,
			end = scope.parent.end,
		)
		scope.top.linkTo(aboveRef.bottom)
	}
}
