/*
 * Packages a reusable constraint block that can be passed wherever a ConstrainScope lambda is
 * expected. It sizes the element to a fixed 10 by 10 dp, centres it vertically on the given
 * reference and centres it horizontally on one vertical anchor.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBetweenLinks(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.value(
            10.dp
        )
        scope.height = Dimension.value(
            10.dp
        )
        // Linking to the reference's top and bottom centres the element vertically on that
        // reference's span.
        scope.linkTo(
            reference.top,
            reference.bottom
        )
        // Using the same anchor for start and end puts the element's centre on that anchor line.
        scope.linkTo(
            anchor,
            anchor,
        )
    }
}
