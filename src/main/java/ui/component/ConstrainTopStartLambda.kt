/*
 * Places a composable 12 dp below a referenced element, with its start edge aligned to that
 * element's start edge.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainTopStartLambda(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom, margin = 12.dp)
        scope.start.linkTo(reference.start)
    }
}
