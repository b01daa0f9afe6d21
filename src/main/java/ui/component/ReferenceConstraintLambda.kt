/*
 * Constrains a child to fill the width from a vertical anchor, with an 8 dp start margin, to the
 * parent end. The child sits either below a reference or at the parent top.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ReferenceConstraintLambda(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val belowReference: Boolean,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(c: ConstrainScope) {
        c.run {
            // The width is set to fill its constraints. The top then links 8 dp below the
            // reference's bottom when belowReference is set, and otherwise sits flush with the
            // parent top.
            c.run { width = Dimension.fillToConstraints; this.top }.linkTo(
                if (belowReference) reference.bottom else parent.top,
                if (belowReference) 8.dp else 0.dp
            )
            linkTo(anchor, parent.end, startMargin = 8.dp)
        }
    }
}
