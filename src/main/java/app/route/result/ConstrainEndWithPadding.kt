package app.route.result

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Links the element to the parent's end with horizontal padding and 40dp below the parent's top. */
@Suppress("unused")
object ConstrainEndWithPadding : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val start = scope.run { width = Dimension.fillToConstraints; this.parent.start }
        val endToEnd = scope.parent.end
        val dp16 = 16.dp
        // Uses the same 16dp start and end margins, for example a 16dp inset on both sides.
        scope.linkTo(start, endToEnd, dp16, dp16)
        // The top sits 40dp below the parent's top.
        scope.top.linkTo(scope.parent.top, 40.dp)
    }
}
