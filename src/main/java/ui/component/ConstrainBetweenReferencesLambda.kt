/*
 * A constraint block that fits a composable vertically into the gap between two references, 3 dp
 * from each, and horizontally between the upper reference's start and end edges.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainBetweenReferencesLambda(
    private val upperReference: ConstrainedLayoutReference,
    private val lowerReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            linkTo(upperReference.bottom, lowerReference.top, topMargin = 3.dp, bottomMargin = 3.dp)
            linkTo(upperReference.start, upperReference.end)
            // fillToConstraints makes both sizes follow the linked edges rather than the content,
            // so the composable grows or shrinks with the gap and the upper reference's width.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}
