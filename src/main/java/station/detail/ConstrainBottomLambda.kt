/*
 * Constraint blocks for a ConstraintLayout child. ConstrainBottomLambda places an element at full
 * width directly under another reference, centred between the parent's sides. fillWidthTop is the
 * helper it shares with the top constraint block.
 */
package station.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable

class ConstrainBottomLambda(
    private val bottomReference: ConstrainedLayoutReference,
    private val withPadding: Boolean,
) : (ConstrainScope) -> Unit {

    override operator fun invoke(p1: ConstrainScope): Unit {
        val constrain = p1

        val constraint = constrain.fillWidthTop()

        val bottom = bottomReference.bottom

        // When withPadding is true, the top edge sits 16.dp below the reference's bottom;
        // otherwise it sits flush on that edge.
        val margin = when {
            withPadding -> {
                16.dp
            }
            else -> {
                val zero = 0

                zero.dp
            }
        }
        constraint.linkTo(bottom, margin = margin)

        constrain.linkTo(
            constrain.parent.start,
            constrain.parent.end,
        )

    }
}


/**
 * Switches the width to fillToConstraints, so the horizontal links that the caller adds set the
 * width. It returns the top anchor so the caller can link it in the same expression.
 */
internal fun ConstrainScope.fillWidthTop(): HorizontalAnchorable {
    width = Dimension.fillToConstraints
    return top
}
