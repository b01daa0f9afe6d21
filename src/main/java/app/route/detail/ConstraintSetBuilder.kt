/*
 * Builds a ConstraintSet from ten layout ID strings. It turns each ID into a reference and then
 * gives every reference one constraint block. Each block receives the other references it
 * positions against, and the spacing value becomes the Dp that ConstrainTopLambda uses.
 */
package app.route.detail

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintSetScope

class ConstraintSetBuilder(
    private val spacing: Float,
    private val startRef: String,
    private val endRef: String,
    private val topRef: String,
    private val bottomRef: String,
    private val leftRef: String,
    private val rightRef: String,
    private val centerRef: String,
    private val dividerRef: String,
    private val labelRef: String,
    private val iconRef: String,
) : Function1<ConstraintSetScope, Unit> {
    override fun invoke(scope: ConstraintSetScope) {
        // Every reference is created before any constrain call, because blocks point at references
        // declared later in this list, such as top3 for start2.
        val start2 = scope.createRefFor(startRef)
        val end2 = scope.createRefFor(endRef)
        val top2 = scope.createRefFor(topRef)
        val bottom2 = scope.createRefFor(bottomRef)
        val left2 = scope.createRefFor(leftRef)
        val right2 = scope.createRefFor(rightRef)
        val center2 = scope.createRefFor(centerRef)
        // The suffix 3 follows creation order only: end3 is made from dividerRef, start3 from
        // labelRef and top3 from iconRef.
        val end3 = scope.createRefFor(dividerRef)
        val start3 = scope.createRefFor(labelRef)
        val top3 = scope.createRefFor(iconRef)
        scope.constrain(start2, FillParentConstraint2(top3))
        // end2 and top2 are each given a block that refers to the other, so they are positioned
        // relative to one another.
        scope.constrain(end2, HeaderConstraintsBlock(top2))
        scope.constrain(top2, FillConstraintsBlock(end2))
        scope.constrain(bottom2, WidthConstraintBlock(center2, left2))
        scope.constrain(left2, RouteTitleConstraints(bottom2))
        scope.constrain(right2, ConstraintBannerLayout(center2, top2))
        scope.constrain(center2, ConstrainTopLambda(Dp(spacing)))
        scope.constrain(end3, EndAnchorConstraint(right2))
        scope.constrain(start3, EndToStartConstraint(end3))
        scope.constrain(top3, ConstrainAboveReference(right2))
    }
}
