/*
 * Constraint block for a 2 dp vertical bar sized to the gap below above, centred horizontally
 * between the parent start and anchor.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainToSiblingLambda constructor(
	private val above: ConstrainedLayoutReference,
	private val sibling: ConstrainedLayoutReference,
	private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
	private val linkToSibling: Boolean,
) : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		scope.width = Dimension.value(2.dp)
		scope.height = Dimension.fillToConstraints
		// With linkToSibling false, the bar runs on to the parent bottom instead of stopping at
		// the sibling's top.
		scope.linkTo(
			top = above.bottom,
			bottom = if (linkToSibling) sibling.top else scope.parent.bottom,
			start = scope.parent.start,
			end = anchor,
		)
	}
}
