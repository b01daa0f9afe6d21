/*
 * Constraint block that places an element 16 dp from the parent's start and centres it vertically
 * between anchorRef's top and bottom.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartLayout(
    private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, 16.dp)
        constrainScope.linkTo(anchorRef.top, anchorRef.bottom)
    }
}
