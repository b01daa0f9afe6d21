/*
 * Creates references for four layout ids and constrains them in order. The top and middle elements
 * use builders given the density and the divider flag. The bottom element sits 16 dp under the
 * middle one, and the end element sits under the bottom one.
 */
package station.detail

import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintSetScope

class StationConstraintSet(
    val topRefId: String,
    val middleRefId: String,
    val bottomRefId: String,
    val endRefId: String,
    val density: Density,
    val hasDivider: Boolean,
    val hasMargin: Boolean,
) : Function1<ConstraintSetScope, Unit> {

    override fun invoke(scope: ConstraintSetScope) {
        // All four references are created before any constrain call, because the later constraints
        // link to the earlier references.
        val topRef = scope.createRefFor(topRefId)
        val middleRef = scope.createRefFor(middleRefId)
        val bottomRef = scope.createRefFor(bottomRefId)
        val endRef = scope.createRefFor(endRefId)

        scope.constrain(topRef, ConstrainTopAndSides(density))
        scope.constrain(middleRef, ConstrainBottomLambda(topRef, hasDivider))
        scope.constrain(bottomRef, HeaderConstraint(middleRef))
        scope.constrain(endRef, ConditionalTopConstraint(bottomRef, hasMargin))
    }
}
