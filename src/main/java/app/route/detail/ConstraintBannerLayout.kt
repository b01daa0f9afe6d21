/*
 * Sizes an element to 1 dp tall and places it 8 dp below the anchor, stretched from the anchor's
 * start to the end reference's end. Implementing Function1 lets an instance be passed as a
 * constrain block.
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintBannerLayout(
    private val anchorReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // fillToConstraints makes the width match the span set by the linkTo call below.
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.value(1.dp)
        constrainScope.top.linkTo(anchorReference.bottom, 8.dp)
        constrainScope.linkTo(
            anchorReference.start,
            endReference.end,
        )
    }
}
