/*
 * Places a ConstraintLayout child level with the start reference's top and bottom, and
 * horizontally between its end and the end reference's start, with a 16dp start margin.
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class WidthConstraintBlock(
    private val startReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(receiver = scope) {
            // preferredWrapContent lets the child wrap its content but shrink to fit between the
            // horizontal links.
            width = Dimension.preferredWrapContent
            linkTo(top = startReference.top, bottom = startReference.bottom)
            linkTo(start = startReference.end, end = endReference.start, startMargin = 16.dp)
        }
    }
}
