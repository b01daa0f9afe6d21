/*
 * Supplies a ConstraintLayout constraint block that places one element below arrowRef and keeps it
 * at the parent's bottom-end corner.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

public class BottomConstraint3 : Lambda<Unit>, Function1<ConstrainScope, Unit> {
    public val arrowRef: ConstrainedLayoutReference
    public constructor(arrowRef: ConstrainedLayoutReference) : super(1) {
        this.arrowRef = arrowRef
    }

    override fun invoke(p1: ConstrainScope) {
        // Bias 1 pushes the element to the bottom of the span from arrowRef.bottom plus 24 dp to
        // parent.bottom minus 16 dp.
        p1.linkTo(arrowRef.bottom, p1.parent.bottom, topMargin = 24.dp, bottomMargin = 16.dp, bias = 1f)
        p1.end.linkTo(p1.parent.end, margin = 40.dp)
    }
}
