/*
 * Constraint block that places a title just after a reference element. The title sits 6 dp past
 * the reference's end, shares its text baseline and wraps its width to its content as far as the
 * constraints allow.
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class RouteTitleConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(rememberConstrainScope: ConstrainScope) {
        rememberConstrainScope.apply {
            width = Dimension.preferredWrapContent
            baseline.linkTo(reference.baseline)
            start.linkTo(reference.end, 6.dp)
        }
    }
}
