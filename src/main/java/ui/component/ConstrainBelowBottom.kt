/*
 * Constraint block that places a composable 16 dp below a reference and centres it between the
 * reference's start and end.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

public class ConstrainBelowBottom(private val reference: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit {
        // fillToConstraints makes the width follow the start and end links below, so it matches
        // the reference's width.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(
            anchor = reference.bottom,
            margin = 16.dp
        )
        scope.linkTo(
            start = reference.start,
            end = reference.end
        )
    }

}
