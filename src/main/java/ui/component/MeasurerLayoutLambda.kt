/*
 * Adapts a ConstraintLayout Measurer into a placement lambda that places the stored measurables by
 * calling the measurer's performLayout on the given PlacementScope. The file-level suppression
 * allows calls to Measurer members that this module cannot normally see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class MeasurerLayoutLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) =
        with(measurer) { scope.performLayout(measurables) }
}
