package app.route.result

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Links the element to the parent's end and top. */
@Suppress("unused")
object ConstrainEndToParent : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // The horizontal link runs from the start given by fillWidthStart to the parent's end.
        it.linkTo(it.run { width = Dimension.fillToConstraints; this.parent.start }, it.parent.end)
        // Pins the top edge to the parent's top with no margin.
        it.top.linkTo(it.parent.top)
    }
}
