/*
 * Supplies a ConstraintLayout constraint block that pins an element to the parent's top and places
 * it to the right of arrowRef.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

public class TopConstraint : Lambda<Unit>, Function1<ConstrainScope, Unit> {
    public val arrowRef: ConstrainedLayoutReference
    public constructor(arrowRef: ConstrainedLayoutReference) : super(1) {
        this.arrowRef = arrowRef
    }

    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        // Bias 0 keeps the element at the start of the span, 16 dp after arrowRef's end.
        p1.linkTo(arrowRef.end, p1.parent.end, startMargin = 16.dp, bias = 0f)
    }
}
