/*
 * A constraint block that aligns a composable's start with the anchor reference's start and places
 * its bottom 4 dp above the anchor's top, so it sits directly over the anchor.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainAboveReferenceLambda(
    private val anchorReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchorReference.start, margin = 0.dp)
            bottom.linkTo(anchorReference.top, margin = 4.dp)
        }
    }
}
