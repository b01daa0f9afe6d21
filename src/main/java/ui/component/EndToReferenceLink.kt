package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The width runs from the end of startReference to the parent's end. The height is left at its
 * default.
 */
internal class EndToReferenceLink(
    private val startReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(cs: ConstrainScope) {
        cs.width = Dimension.fillToConstraints

        // From the end of startReference to the parent's end, between the parent's top and the top of endReference
        cs.linkTo(
            start = startReference.end,
            top = cs.parent.top,
            end = cs.parent.end,
            bottom = endReference.top
        )
    }
}
