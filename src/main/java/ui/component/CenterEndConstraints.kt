/*
 * Makes an element span its parent's full width and sit at the parent's top.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object CenterEndConstraints: (ConstrainScope) -> Unit
{
	override fun invoke(scope: ConstrainScope)
	{
		scope.run {
			// Setting the width inside the start argument runs before the link is made.
			linkTo(start = run { width = Dimension.fillToConstraints; this.parent.start }, end = parent.end)
			top.linkTo(parent.top)
		}
	}
}
