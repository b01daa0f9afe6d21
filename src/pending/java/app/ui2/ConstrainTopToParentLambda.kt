/*
 * Constraint block that links the composable horizontally from the value of i_2.j(Dimension,
 * constraint) to the parent's end, and pins its top edge to the parent's top.
 */
package app.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import app.flow2.i_2

object ConstrainTopToParentLambda : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constraint: ConstrainScope) {

        val start = i_2.j(Dimension, constraint);
        val end = constraint.parent.end;
        constraint.linkTo(start, end);

        val top = constraint.top;
        val parent = constraint.parent;
        val parentTop = parent.top;

        // Only the top is linked vertically, so the bottom edge is left free.
        top.linkTo(parentTop);
    }
}
